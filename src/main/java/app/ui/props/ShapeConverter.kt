/*
 * Lets the schema layer read, write and describe by index a BuiltinShapeRecord, the record that
 * ModifierRegistry.shapeOf reads. DESCRIPTOR declares the non-null type at index 0 and five
 * nullable Float radii at 1 to 5, each naming this object as accessor. The get and set methods
 * switch on those same indices. converter is the same descriptor under another name.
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
import expo.modules.ui.BuiltinShapeRecord
import expo.modules.ui.BuiltinShapeType

/**
 * Indexed property access and metadata for [BuiltinShapeRecord]: 0 type, 1 radius, 2 topStart,
 * 3 topEnd, 4 bottomStart, 5 bottomEnd. ClipParamsDescriptor reads the descriptor as [DESCRIPTOR],
 * GraphicsLayerParamsBinder as [converter].
 */
object ShapeConverter : PropertyAccessor {
    /**
     * Indices outside 0 to 5 throw IndexOutOfBoundsException carrying the index.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as BuiltinShapeRecord).type
            1 -> (obj as BuiltinShapeRecord).radius
            2 -> (obj as BuiltinShapeRecord).topStart
            3 -> (obj as BuiltinShapeRecord).topEnd
            4 -> (obj as BuiltinShapeRecord).bottomStart
            5 -> (obj as BuiltinShapeRecord).bottomEnd
            else -> throw IndexOutOfBoundsException("$index")
        }

    /** type takes a non-null BuiltinShapeType; the radii take a Float or null. */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        // Index 0 throws on null because its cast is non-null. A Double given for a radius throws
        // ClassCastException, since the casts do not convert numbers.
        when (index) {
            0 -> (obj as BuiltinShapeRecord).type = value as BuiltinShapeType
            1 -> (obj as BuiltinShapeRecord).radius = value as Float?
            2 -> (obj as BuiltinShapeRecord).topStart = value as Float?
            3 -> (obj as BuiltinShapeRecord).topEnd = value as Float?
            4 -> (obj as BuiltinShapeRecord).bottomStart = value as Float?
            5 -> (obj as BuiltinShapeRecord).bottomEnd = value as Float?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * The type entry comes first, then mapIndexed gives the five radius names the indices i + 1,
     * so radius is 1 and bottomEnd is 5, matching the get and set branches. Reordering the name
     * list alone would swap fields. The six componentN functions match the six properties.
     */
    @JvmField
    val DESCRIPTOR: ClassDescriptor = ClassDescriptor(
        clazz = BuiltinShapeRecord::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "type",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(BuiltinShapeType::class.java, false, null),
                index = 0,
                accessor = this,
            ),
        ) + arrayOf("radius", "topStart", "topEnd", "bottomStart", "bottomEnd").mapIndexed { i, name ->
            PropertyDescriptor(
                name = name,
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.nullableFloatType,
                index = i + 1,
                accessor = this,
            )
        },
        functions = arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("component3", Visibility.PUBLIC),
            FunctionDescriptor("component4", Visibility.PUBLIC),
            FunctionDescriptor("component5", Visibility.PUBLIC),
            FunctionDescriptor("component6", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )

    /**
     * Same instance as DESCRIPTOR, so either name yields identical metadata.
     */
    @JvmField
    val converter: ClassDescriptor = DESCRIPTOR
}
