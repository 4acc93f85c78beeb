package Hd

/** Parsed write data (shrunk name): the data, its field mask and field transforms. */
class S_2(@JvmField val data: Kd.m, @JvmField val mask: Ld.f_2?, @JvmField val transforms: List<*>)
