package Sl

/** A serializer of any value (shrunk name). */
typealias b_2 = kotlinx.serialization.KSerializer<Any?>
