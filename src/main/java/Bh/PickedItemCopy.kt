package Bh

import java.io.File

/** A picked item to copy: its content Uri [a] and the file [c] it is copied to. */
class PickedItemCopy(@JvmField val a: String, @JvmField val c: File)
