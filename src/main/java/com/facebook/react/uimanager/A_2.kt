package com.facebook.react.uimanager

/** Precondition checks of the shrunk build (a Firestore Preconditions copy under React Native's package). */
open class A_2 {
  companion object {
    @JvmStatic
    fun <T> m(reference: T?, errorMessage: Any?): T {
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }
  }
}
