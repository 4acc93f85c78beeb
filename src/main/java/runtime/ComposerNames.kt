package runtime

/** Compose's composer, its empty slot marker and the helpers the shrunk lambdas call. */
typealias Composer = androidx.compose.runtime.Composer

/** Composer's companion (its Empty marker): one object, app.internal.ComposerCompanion. */
typealias ComposerDefaults = app.internal.ComposerCompanion

/** The Compose runtime calls the shrunk lambdas make: one object, app.internal.ComposerOps. */
typealias ComposerHelpers = app.internal.ComposerOps
