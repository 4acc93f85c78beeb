package config

/** A configuration made from a size and a flag, with a mutable mode. */
class ConfigSpec(@JvmField val size: Int, @JvmField val flag: Boolean) {
    @JvmField
    var mode: Int = 0
}
