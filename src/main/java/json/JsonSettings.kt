package json

/** How strictly JSON is read. */
class JsonSettings {
    @JvmField var lenient: Boolean = false
    @JvmField var strict: Boolean = true
}
