package app.ads

/** Makes the graph's Android-side entries: kind 0 the device info, 1 the SDK's settings (its Initializer). */
class AndroidComponentInitializer(val androidComponent: AppDependencies, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> InfoProvider(androidComponent)
        else -> core.DependencyContainer.instance.components.initializerLazy.value.initializer.value
    }
}

/** Makes the graph's identifier: a fresh id for this graph. */
class DependencyGraphInitializer(val graph: DependencyGraph, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = java.util.UUID.randomUUID().toString()
}

/** What the presenter knows of the app it runs in. */
class InfoProvider(val androidComponent: AppDependencies)
