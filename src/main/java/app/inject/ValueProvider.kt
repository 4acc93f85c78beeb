package app.inject

/** Gives a value once it is there. */
interface ValueProvider<T> {
    fun get(): T
}

/** Told when a deferred provider became available. */
interface ProviderReadyHandler<T> {
    fun onProviderReady(provider: ValueProvider<T>)
}
