package com.bumptech.glide

import builtins.BuiltInsVersion
import java.io.InputStream

/** Shrunk helpers. */
object c_2 {
    /** Reads the built-ins format version at the start of [stream]. */
    @JvmStatic
    fun y(stream: InputStream): BuiltInsVersion = BuiltInsVersion.Companion.readFrom(stream)
}
