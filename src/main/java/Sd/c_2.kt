package Sd

/** A component registration (shrunk name): [b] what it was registered with. */
class c_2(@JvmField val b: Any?)
