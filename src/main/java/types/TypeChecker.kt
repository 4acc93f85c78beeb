package types

/** Checks subtyping between deserialized types; equal types are subtypes of each other. */
class TypeChecker {
    fun isSubtypeOf(subtype: Any?, supertype: Any?): Boolean = subtype == supertype
}
