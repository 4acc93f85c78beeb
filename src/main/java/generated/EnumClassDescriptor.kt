/*
 * Describes an enum element by element: addElement appends each constant, its index is its
 * position, and every element's annotations are empty.
 */
package generated

import descriptors.Descriptor
import descriptors.ElementKinds

/** An enum's descriptor: its [name] and constants. */
class EnumClassDescriptor(@JvmField val name: String, size: Int) : Descriptor {
    /**
     * size only presizes the list; elementCount counts the names added.
     */
    private val names = ArrayList<String>(size)

    override val kind: Any get() = ElementKinds.enumKind

    fun addElement(name: String, optional: Boolean) {
        names += name
    }

    override fun elementCount() = names.size

    override fun elementName(index: Int) = names[index]

    override fun elementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun toString() = name
}
