package Hd

/** Parsed write data (shrunk name): the data, its field mask and field transforms. */
class S_2(@JvmField val data: Kd.ObjectValue, @JvmField val mask: Ld.FieldMask?, @JvmField val transforms: List<*>)
