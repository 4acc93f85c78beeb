package A7

/** Compose's provided composition-local value (shrunk name). */
typealias b_2 = androidx.compose.runtime.ProvidedValue<*>
