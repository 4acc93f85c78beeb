package Lj

/** React Native Firebase's Remote Config module core: its context b (shrunk name). */
class UniversalFirebaseConfigModule(@JvmField val b: Any?)
