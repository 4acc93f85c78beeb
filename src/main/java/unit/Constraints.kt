package unit

/** Packed layout constraints (as Compose packs them in a Long). */
class Constraints(val value: Long)
