package auth

import com.google.firebase.auth.FirebaseAuth

/** The secret a TOTP second factor is enrolled with. */
class TotpEnrollmentSecret(
    val sessionInfo: String,
    val verificationCode: String,
    val timestamp: Long,
    val sharedSecretKey: String,
    val auth: FirebaseAuth,
)
