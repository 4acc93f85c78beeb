package Yj

/** A lazily computed value (Kotlin's Lazy, under the shrunk build's name). */
interface w_2<out T> : Lazy<T>
