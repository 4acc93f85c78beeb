package Bh

import java.io.File

/** A picked item to copy (shrunk name): its content Uri [a] and the file [c] it is copied to. */
class c_2(@JvmField val a: String, @JvmField val c: File)
