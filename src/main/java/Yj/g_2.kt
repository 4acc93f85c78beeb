package Yj

/** Kotlin's Function, under the shrunk build's name. */
typealias g_2 = kotlin.Function<*>
