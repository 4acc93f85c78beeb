package app.common

/** A named list of items, such as a click's destination and its tracking URLs. */
abstract class CoreUtils {
    open fun getName2(): String? = null

    open fun getItems(): List<Any?>? = null
}
