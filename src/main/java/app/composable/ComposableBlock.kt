package app.composable

/** A composable block as the shrunk build calls it: (composer, changed flags). */
typealias ComposableBlock = Function2<androidx.compose.runtime.Composer, Int, Unit>
