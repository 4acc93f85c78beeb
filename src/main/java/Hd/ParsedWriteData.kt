package Hd

/** Parsed write data: the data, its field mask and field transforms. */
class ParsedWriteData(@JvmField val data: Kd.ObjectValue, @JvmField val mask: Ld.FieldMask?, @JvmField val transforms: List<*>)
