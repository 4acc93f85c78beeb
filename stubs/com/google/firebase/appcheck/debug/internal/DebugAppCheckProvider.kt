// Stand-in for Firebase App Check's debug provider: keeps the debug secret it was given; b trades it
// for a token here (no App Check backend).
package com.google.firebase.appcheck.debug.internal

class DebugAppCheckProvider {
    @JvmField var debugSecret: String? = null

    companion object {
        /** The debug secret was read: provider keeps it. */
        @JvmStatic
        fun d(provider: DebugAppCheckProvider, secret: String) {
            provider.debugSecret = secret
        }

        /** Trades the provider's debug secret for an App Check token, valid for an hour; another token is refused. */
        @JvmStatic
        fun b(provider: DebugAppCheckProvider, request: ExchangeDebugTokenRequest): Map<String, Any> {
            if (provider.debugSecret == null || request.debugToken != provider.debugSecret) {
                throw com.google.firebase.FirebaseException("App attestation failed: unknown debug token.")
            }
            return mapOf("token" to java.util.UUID.randomUUID().toString(), "expireTimeMillis" to System.currentTimeMillis() + 3600000L)
        }
    }
}
