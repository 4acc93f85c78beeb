package Hd

/** Parsed write data: the data, its field mask and field transforms. */
class ParsedWriteData(@JvmField val data: Kd.m, @JvmField val mask: Ld.f_2?, @JvmField val transforms: List<*>)
