package settings

/** Holds a value read on demand. */
class SettingsHolder(@JvmField var value: Any?)

/** Gives a value. */
interface SettingsSupplier {
    fun get(): Any?
}
