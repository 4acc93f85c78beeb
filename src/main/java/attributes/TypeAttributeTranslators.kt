package attributes

/** The translators of type attributes the deserializer applies. */
class TypeAttributeTranslators(@JvmField val translators: List<Any?>)
