package deserialization

import metadata.ProtoFunction

/** Reads a class's members from their metadata. */
interface MetricType {
    fun loadFunction(function: ProtoFunction): Any?
}
