package Kk

/** A request to load the class of [a] (shrunk name). */
class l_2(@JvmField val a: al.ClassId)
