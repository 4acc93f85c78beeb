/*
 * Holds lazily created dependencies for one set of app and tracker components; nothing is built
 * until read, and building the presenter reads the graph's other entries.
 */
package app.ads

class DependencyGraph(
    androidComponent: AppDependencies,
    trackerComponent: TrackerComponent
) {
    val settings = lazy(AndroidComponentInitializer(androidComponent, 1))
    val info = lazy(AndroidComponentInitializer(androidComponent, 0))
    val identifier = lazy(DependencyGraphInitializer(this, 0))
    val presenter = lazy(DeferredTaskInstance(androidComponent, trackerComponent, this, 3))
}
