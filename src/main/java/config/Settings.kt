package config

/** Settings of the given kind, with a primary and a secondary value. */
class Settings(@JvmField val kind: Int) {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}
