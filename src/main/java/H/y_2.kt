package H

/** A frame request (shrunk name): the continuation [b] waiting for it. */
class y_2(@JvmField val b: Gl.l_2)
