package Hd

/** A transaction run: its async queue d and request i (shrunk name). */
class u(@JvmField val d: Any?, @JvmField val i: Any?)
