/*
 * Describes the four edge values of PaddingValuesRecord, start, top, end and bottom, and reads or
 * writes them by number. The descriptor entries and the two accessor methods share one numbering,
 * 0 through 3, in that edge order. The get method returns the edge for an index and the set method
 * stores a nullable Float there, while any other index throws.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.PaddingValuesRecord
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

/** Property metadata and index-based accessors for [PaddingValuesRecord]. */
object PaddingValuesDescriptor : PropertyAccessor {

    /**
     * Only toPaddingValues is listed among the functions, by name and visibility. Each property
     * entry uses the nullable Float type and names this object as its accessor.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = expo.modules.ui.PaddingValuesRecord::class.java,
        annotations = arrayOf(
            AnnotationInstance(
                type = ClassAnnotation::class.java,
                arguments = mapOf()
            )
        ),
        properties = arrayOf(
            PropertyDescriptor(
                name = "start",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.nullableFloat,
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "top",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.nullableFloat,
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "end",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.nullableFloat,
                index = 2,
                accessor = this
            ),
            PropertyDescriptor(
                name = "bottom",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.nullableFloat,
                index = 3,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "toPaddingValues", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Reads one edge from `this`, which must be a PaddingValuesRecord or the cast fails; an edge
     * that holds null is returned as null.
     */
    override fun `__pika$PropertyGet`(`this`: Any?, field: Int): Any? {
        // The order start, top, end, bottom follows descriptor, so index 2 reads end, not bottom;
        // changing either side alone would swap edges.
        return when (field) {
            0 -> (`this` as PaddingValuesRecord).start
            1 -> (`this` as PaddingValuesRecord).top
            2 -> (`this` as PaddingValuesRecord).end
            3 -> (`this` as PaddingValuesRecord).bottom
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

    /**
     * Stores value into the edge numbered field; an index outside 0 to 3 throws
     * IndexOutOfBoundsException with the index in its message and writes nothing.
     */
    override fun `__pika$PropertySet`(`this`: Any?, field: Int, value: Any?) {
        when (field) {
            // Each branch casts to Float?, so null is stored as is, while an Int or Double fails
            // the cast instead of being converted.
            0 -> (`this` as PaddingValuesRecord).start = value as Float?
            1 -> (`this` as PaddingValuesRecord).top = value as Float?
            2 -> (`this` as PaddingValuesRecord).end = value as Float?
            3 -> (`this` as PaddingValuesRecord).bottom = value as Float?
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

}
