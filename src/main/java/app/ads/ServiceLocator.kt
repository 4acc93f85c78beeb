package app.ads

/** The SDK's one object graph holder, under the name the ad package looks it up by. */
typealias ServiceLocator = core.DependencyContainer
