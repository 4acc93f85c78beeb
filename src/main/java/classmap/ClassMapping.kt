/*
 * Looks up the Java class behind a Kotlin built-in class by exact fully qualified name. Names not
 * listed, such as kotlin.Int, give null.
 */
package classmap

import names.QualifiedName
import names.UnsafeQualifiedName

/** The Java classes Kotlin's built-in classes stand for. */
object ClassMapping {
    /**
     * Read-only and mutable collection names map to the same Java interface. For example, both
     * kotlin.collections.List and kotlin.collections.MutableList map to java.util.List, so the map
     * can't be reversed one to one.
     */
    private val javaNames = mapOf(
        "kotlin.Any" to "java.lang.Object",
        "kotlin.String" to "java.lang.String",
        "kotlin.CharSequence" to "java.lang.CharSequence",
        "kotlin.Throwable" to "java.lang.Throwable",
        "kotlin.Number" to "java.lang.Number",
        "kotlin.Comparable" to "java.lang.Comparable",
        "kotlin.Enum" to "java.lang.Enum",
        "kotlin.Annotation" to "java.lang.annotation.Annotation",
        "kotlin.collections.Iterable" to "java.lang.Iterable",
        "kotlin.collections.MutableIterable" to "java.lang.Iterable",
        "kotlin.collections.Iterator" to "java.util.Iterator",
        "kotlin.collections.MutableIterator" to "java.util.Iterator",
        "kotlin.collections.Collection" to "java.util.Collection",
        "kotlin.collections.MutableCollection" to "java.util.Collection",
        "kotlin.collections.List" to "java.util.List",
        "kotlin.collections.MutableList" to "java.util.List",
        "kotlin.collections.Set" to "java.util.Set",
        "kotlin.collections.MutableSet" to "java.util.Set",
        "kotlin.collections.Map" to "java.util.Map",
        "kotlin.collections.MutableMap" to "java.util.Map",
    )

    /** The Java class [kotlinName] maps to, or null. */
    @JvmStatic
    fun javaClassIdFor(kotlinName: UnsafeQualifiedName): QualifiedName? =
        javaNames[kotlinName.fqName]?.let { QualifiedName(UnsafeQualifiedName(it)) }
}
