// Stand-in for Firebase Sessions' registrar: its two component factories. No sessions service runs
// here (no Firebase backend), so neither makes a component.
package com.google.firebase.sessions

import Pc.t_2

class FirebaseSessionsRegistrar {
    companion object {
        @JvmStatic
        fun a(container: t_2): Any? = null

        @JvmStatic
        fun b(container: t_2): Any? = null
    }
}
