package app.mapping

/** The mapping a parsed pipeline map expression applies to its input (shrunk name). */
interface ValueMapper
