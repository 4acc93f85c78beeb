/*
 * Supplies objects from a DependencyContainer, choosing by factoryId what to build or fetch. Ids 0
 * to 5 and the default construct new objects from container members. Ids 6 to 8 return existing
 * container members. Id 9 builds a LazyCoreDependencies from three lazies that route back through
 * this class with ids 6, 7 and 8. Because the class is a Function0, an instance can be handed to
 * lazy, which defers the container read until first access.
 */
package app.ads

import app.di.DependencyContainer

class DependencyFactory(private val container: DependencyContainer, private val factoryId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (factoryId) {
            0 -> {
                // The application and its applicationContext are passed to AppContextProvider as
                // separate arguments.
                val holder = container.applicationHolder
                val applicationContext = holder.application.applicationContext
                val application = holder.application
                AppContextProvider(application, applicationContext)
            }
            1 -> {
                val component = container.appContextProvider
                val runtimeInfo = container.runtimeInfo
                val dependencyGraph = container.dependencyGraph
                val graph = container.lazyCoreDependencies
                CoreRepository(component, runtimeInfo, dependencyGraph, graph)
            }
            2 -> {
                val component = container.appContextProvider
                val repository = container.coreRepository
                CoreService(component, repository)
            }
            3 -> {
                val component = container.appContextProvider
                val dependencies = container.lazyCoreDependencies
                DependencyGraph(component, dependencies)
            }
            4 -> {
                val component = container.appContextProvider
                val dependencies = container.lazyCoreDependencies
                ComponentHolder(component, dependencies)
            }
            5 -> {
                val component = container.appContextProvider
                val runtimeInfo = container.runtimeInfo
                val repository = container.coreRepository
                val coreService = container.coreService
                val dependencies = container.lazyCoreDependencies
                AppComponents(component, runtimeInfo, repository, coreService, dependencies)
            }
            // These ids only read container properties, so the lazies created by id 9 postpone
            // each read until the value is first used.
            6 -> container.appContextProvider
            7 -> container.coreRepository
            8 -> container.dependencyGraph.presenter
            9 -> LazyCoreDependencies(
                lazy(DependencyFactory(container, 6)),
                lazy(DependencyFactory(container, 7)),
                lazy(DependencyFactory(container, 8))
            )
            else -> {
                // Any id outside 0 to 9, for example 10 or -1, lands here and builds an
                // AuxiliaryService.
                val component = container.appContextProvider
                val repository = container.coreRepository
                AuxiliaryService(component, repository)
            }
        }
    }
}
