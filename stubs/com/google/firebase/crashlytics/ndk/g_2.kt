// Stand-in for Firebase Crashlytics NDK's internal (shrunk) class g_2: the files of a native crash
// session, as ObjectAdapter reads them (a: session file and symbol info; b app, c crash dir, d device,
// e metadata, f events dir).
package com.google.firebase.crashlytics.ndk

import app.common.ValueHolder
import java.io.File

class g_2(
    @JvmField val a: ValueHolder,
    @JvmField val b: File,
    @JvmField val c: File,
    @JvmField val d: File,
    @JvmField val e: File,
    @JvmField val f: File
)
