package app.di

/** The ad SDK's one object graph holder (one class: core.DependencyContainer). */
typealias DependencyContainer = core.DependencyContainer
