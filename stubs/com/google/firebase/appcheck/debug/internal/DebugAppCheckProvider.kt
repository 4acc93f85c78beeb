// Stand-in for Firebase App Check's debug provider: keeps the debug secret it was given (no App Check
// backend here to exchange it for a token).
package com.google.firebase.appcheck.debug.internal

class DebugAppCheckProvider {
    @JvmField var debugSecret: String? = null

    companion object {
        /** The debug secret was read: provider keeps it. */
        @JvmStatic
        fun d(provider: DebugAppCheckProvider, secret: String) {
            provider.debugSecret = secret
        }
    }
}
