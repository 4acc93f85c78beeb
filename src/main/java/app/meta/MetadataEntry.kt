package app.meta

/** A metadata entry of a stream. */
class MetadataEntry(@JvmField val key: String, @JvmField val value: Any?)
