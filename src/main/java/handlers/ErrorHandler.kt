package handlers

import serializers.EnumValuesSerializer

/** Adds an enum's constants ([kind] 20) to a descriptor. */
class ErrorHandler(private val serializer: EnumValuesSerializer, private val kind: Int) : (formats.BuiltDescriptor) -> Unit {
    override fun invoke(descriptor: formats.BuiltDescriptor) {
        serializer.values.forEach { descriptor.element(it.name) }
    }
}
