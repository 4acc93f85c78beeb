package platform

/** Holds a coroutine scope. */
class ScopeHolder(@JvmField val scope: kotlinx.coroutines.CoroutineScope)

/** Holds the current palette as a state. */
class PaletteHolder(@JvmField val palette: androidx.compose.runtime.State<Any?>)
