// Stand-in for Firebase Auth's internal (shrunk) responses, as the TOTP enrollment continuation
// reads them: zzajc is the start-TOTP-enrollment response (zza the shared secret key, zzc the
// timestamp, zze the verification code, zzf the session info; zzb and zzd are read and dropped).
package com.google.android.gms.internal.firebase_auth_api

open class zzaiw

class zzajc(
    private val sharedSecretKey: String?,
    private val timestamp: Long,
    private val verificationCode: String?,
    private val sessionInfo: String?,
) : zzaiw() {
    fun zza(): String? = sharedSecretKey

    fun zzb(): String? = null

    fun zzc(): Long = timestamp

    fun zzd(): Int = 0

    fun zze(): String? = verificationCode

    fun zzf(): String? = sessionInfo
}
