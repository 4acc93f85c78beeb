package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects the named elements of a descriptor being built. */
class SerialDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    val elementNames = ArrayList<String>()
    @JvmField
    val elementDescriptors = ArrayList<SerialDescriptor>()

    companion object {
        /** Adds an element; a name may be given once. */
        @JvmStatic
        fun element(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames += name
            builder.elementDescriptors += descriptor
        }
    }
}
