package Yj

/** Kotlin's lazy(), under the shrunk build's name. */
object m {
  @JvmStatic
  fun <T> a(initializer: () -> T): w_2<T> = object : w_2<T>, Lazy<T> by lazy(initializer) {}
}
