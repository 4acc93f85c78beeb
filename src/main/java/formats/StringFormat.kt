package formats

import descriptors.Descriptor

object StringFormat {
    /** A descriptor named [name] of [kind], its elements added by [builder]. */
    @JvmStatic
    fun build(name: String, kind: Any, typeParameters: Array<Descriptor>, builder: (BuiltDescriptor) -> Unit): Descriptor =
        BuiltDescriptor(name, kind).also(builder)
}

/** A descriptor built element by element. */
class BuiltDescriptor(@JvmField val name: String, override val kind: Any) : Descriptor {
    private val names = ArrayList<String>()

    fun element(name: String) {
        names += name
    }

    override fun elementCount() = names.size

    override fun elementName(index: Int) = names[index]

    override fun elementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun toString() = name
}
