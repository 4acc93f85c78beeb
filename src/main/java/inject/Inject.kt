package inject

import javax.inject.Provider

/** A provider of one kind of instance (dagger's Factory). */
interface Factory : Provider<Any?>

/** A provider made once and asked each time. */
fun interface LazyProvider {
    fun get(): Any?
}
