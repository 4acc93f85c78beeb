package serializers

import descriptors.Descriptor

/** An enum's serializer: its constants and, when given, its own descriptor. */
class EnumValuesSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField val overriddenDescriptor: Descriptor? = null)

/** A sealed class's serializer: its subclasses' names. */
class SealedSerializer(@JvmField val subclassNames: List<String>)

/** Adds a sealed class's elements ([kind] 0: its subclasses) to a descriptor. */
class DescriptorBuilder(private val serializer: SealedSerializer, private val kind: Int) : (formats.BuiltDescriptor) -> Unit {
    override fun invoke(descriptor: formats.BuiltDescriptor) {
        serializer.subclassNames.forEach(descriptor::element)
    }
}

/** A serial form that can't be made. */
class SerializationFailure(message: String?) : IllegalArgumentException(message)
