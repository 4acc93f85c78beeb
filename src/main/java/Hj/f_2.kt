package Hj

/** React Native Firebase's analytics module core: its context b (shrunk name). */
class f_2(@JvmField val b: Any?)
