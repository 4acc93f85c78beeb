package com.facebook.react.uimanager

/** Precondition checks of the shrunk build (a Firestore Preconditions copy under React Native's package). */
object A_2 {
    @JvmStatic
    fun <T> m(reference: T?, errorMessage: Any?): T {
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }
}
