package descriptors

/** A serial form's description: its kind and its elements' names and annotations. */
interface Descriptor {
    val kind: Any

    fun elementCount(): Int

    fun elementName(index: Int): String

    fun elementAnnotations(index: Int): List<Annotation>
}

object ElementKinds {
    /** An enum's kind. */
    @JvmField
    val enumKind: Any = "ENUM"
}

object PolymorphicKinds {
    @JvmField
    val sealed: Any = "SEALED"
}

object StructureKinds {
    @JvmField
    val enumStructure: Any = ElementKinds.enumKind
}
