package yn

/** Array size helpers (shrunk name). */
typealias c_2 = primitives.ArraySizes
