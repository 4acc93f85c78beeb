package Sd

/** A component registration (shrunk name): [b] what it was registered with. */
class ComponentRegistration(@JvmField val b: Any?)
