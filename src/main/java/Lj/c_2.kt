package Lj

/** React Native Firebase's Remote Config module core: its context b (shrunk name). */
class c_2(@JvmField val b: Any?)
