package app.resolution

/** A type's descriptor as the converters take it (the descriptor itself, as converters.TypeDescriptors gives a Java type). */
fun toTypeInfo(descriptor: Any): Any = descriptor
