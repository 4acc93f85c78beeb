/*
 * Lets the schema layer read, write and describe a ShapeRecord by index. descriptor lists seven
 * properties, each naming this object as accessor and carrying the index that the get and set
 * branches switch on. The converter then reaches a field through __pika$PropertyGet and
 * __pika$PropertySet by that index. shapeMetadata is the same descriptor object under a second
 * name.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.CornerRadii
import expo.modules.ui.ShapeRecord
import expo.modules.ui.ShapeType

/**
 * Indexed property access and metadata for [ShapeRecord]: 0 cornerRounding, 1 smoothing,
 * 2 verticesCount, 3 innerRadius, 4 radius, 5 cornerRadii, 6 type. TextFieldPropsBinding reads the
 * descriptor as [descriptor], ButtonPropsAccessor as [shapeMetadata].
 */
object ShapeAnnotations : PropertyAccessor {
    /**
     * Any index outside 0 to 6 throws IndexOutOfBoundsException with the index as its message, and
     * an obj that is not a ShapeRecord throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as ShapeRecord).cornerRounding
            1 -> (obj as ShapeRecord).smoothing
            2 -> (obj as ShapeRecord).verticesCount
            3 -> (obj as ShapeRecord).innerRadius
            4 -> (obj as ShapeRecord).radius
            5 -> (obj as ShapeRecord).cornerRadii
            6 -> (obj as ShapeRecord).type
            else -> throw IndexOutOfBoundsException("$index")
        }

    /** Only cornerRadii admits null; the other values must already have their field's type. */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        // The casts do not convert numbers: a Double handed to cornerRounding, or a Float handed
        // to verticesCount, throws ClassCastException.
        when (index) {
            0 -> (obj as ShapeRecord).cornerRounding = value as Float
            1 -> (obj as ShapeRecord).smoothing = value as Float
            2 -> (obj as ShapeRecord).verticesCount = value as Int
            3 -> (obj as ShapeRecord).innerRadius = value as Float
            4 -> (obj as ShapeRecord).radius = value as Float
            5 -> (obj as ShapeRecord).cornerRadii = value as CornerRadii?
            6 -> (obj as ShapeRecord).type = value as ShapeType
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Builds one public, PropertyAnnotation-marked entry whose index must match the branch for the
     * same field in the get and set methods.
     */
    private fun property(name: String, type: app.schema.TypeDescriptor, index: Int) =
        PropertyDescriptor(
            name = name,
            visibility = Visibility.PUBLIC,
            annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
            type = type,
            index = index,
            accessor = this,
        )

    /**
     * Each property's index must match its get and set branch, so reordering one side alone would
     * read or write the wrong field. cornerRadii is the only nullable entry and carries
     * CornerRadiiDescriptor's descriptor for its nested record; type is a non-null enum with none.
     * The functions run component1 to component7, one per property.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = ShapeRecord::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            property("cornerRounding", TypeFactory.floatType, 0),
            property("smoothing", TypeFactory.floatType, 1),
            property("verticesCount", TypeFactory.intType, 2),
            property("innerRadius", TypeFactory.floatType, 3),
            property("radius", TypeFactory.floatType, 4),
            property("cornerRadii", TypeFactory.create(CornerRadii::class.java, true, CornerRadiiDescriptor.descriptor), 5),
            property("type", TypeFactory.create(ShapeType::class.java, false, null), 6),
        ),
        functions = (1..7).map { FunctionDescriptor("component$it", Visibility.PUBLIC) }.toTypedArray() +
            arrayOf(
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
    )

    /**
     * Points at the very same instance, not a copy.
     */
    @JvmField
    val shapeMetadata: ClassDescriptor = descriptor
}
