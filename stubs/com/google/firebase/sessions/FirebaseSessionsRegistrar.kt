// Stand-in for Firebase Sessions' registrar: its two component factories. No sessions service runs
// here (no Firebase backend), so neither makes a component.
package com.google.firebase.sessions

import Pc.ComponentContainer

class FirebaseSessionsRegistrar {
    companion object {
        @JvmStatic
        fun a(container: ComponentContainer): Any? = null

        @JvmStatic
        fun b(container: ComponentContainer): Any? = null
    }
}
