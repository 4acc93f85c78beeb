package jvmtypes

/** How Kotlin classes map to JVM names: nested classes joined with [innerClassSeparator]. */
class TypeMappingConfig(@JvmField val innerClassSeparator: Char) {
    companion object {
        @JvmField
        val typeMapping = TypeMappingConfig('$')
    }
}
