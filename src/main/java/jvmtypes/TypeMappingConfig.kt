package jvmtypes

/** How Kotlin classes map to JVM names. */
class TypeMappingConfig {
    companion object {
        @JvmField
        val typeMapping = TypeMappingConfig()
    }
}
