package app.internal

/** A remembered value's holder the applier forgets (shrunk name). */
@Suppress("ClassName")
class F0_2
