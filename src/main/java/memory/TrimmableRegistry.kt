package memory

/** Fresco's registry of memory trimmables. */
typealias TrimmableRegistry = com.facebook.common.memory.MemoryTrimmableRegistry
