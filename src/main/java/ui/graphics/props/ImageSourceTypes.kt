/*
 * Reads and writes ImageSource properties by index and describes the class for the schema. Get and
 * set switch on the index and cast the object to ImageSource. Set also casts the value to that
 * property's type. Any other index throws IndexOutOfBoundsException. DEFAULT lists the four
 * properties, each with this object as its accessor, along with the data class's generated
 * functions.
 */
package ui.graphics.props

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.graphics.ImageSource

/**
 * Indexed property access and metadata for the Expo UI [ImageSource]: 0 uri, 1 width, 2 height,
 * 3 scale. IconPropsMeta reads the descriptor as [DEFAULT].
 */
object ImageSourceTypes : PropertyAccessor {
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as ImageSource).uri
            1 -> (obj as ImageSource).width
            2 -> (obj as ImageSource).height
            3 -> (obj as ImageSource).scale
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * A value of the wrong type fails the cast and throws. For example, setting index 1 to the
     * Long 5L throws, because value is cast to Int. Null throws too, since every cast here is to a
     * non-null type.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as ImageSource).uri = value as String
            1 -> (obj as ImageSource).width = value as Int
            2 -> (obj as ImageSource).height = value as Int
            3 -> (obj as ImageSource).scale = value as Double
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Each property is public and carries one PropertyAnnotation with no arguments.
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
     * The indexes given here must stay in step with the branches of get and set above.
     */
    @JvmField
    val DEFAULT: ClassDescriptor = ClassDescriptor(
        clazz = ImageSource::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            property("uri", TypeFactory.stringType, 0),
            property("width", TypeFactory.intType, 1),
            property("height", TypeFactory.intType, 2),
            property("scale", TypeFactory.doubleType, 3),
        ),
        functions = arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("component3", Visibility.PUBLIC),
            FunctionDescriptor("component4", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )
}
