package Kk

/** A request to load the class of [a] (shrunk name). */
class ClassLoadRequest(@JvmField val a: al.ClassId)
