package gi

/** A converter of a described type (shrunk name). */
class DescribedTypeConverter(@JvmField val type: Any?, @JvmField val next: Any?)

/** The converters made so far, by (class, nullable) (shrunk name). */
object ConverterCache {
    @JvmField
    val a: MutableMap<Any, Any> = java.util.concurrent.ConcurrentHashMap()
}
