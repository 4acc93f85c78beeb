/*
 * Describes BlurParams to the schema layer and reads or writes its single radius property by
 * position. The descriptor lists the class, its one property and its public methods. The get and
 * set methods map the index stored in that property descriptor back to the field, so index 0 means
 * radius.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory.INT
import app.schema.Visibility
import expo.modules.ui.BlurParams
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

public object BlurParamsAccessor : PropertyAccessor {
    public val descriptor: ClassDescriptor = ClassDescriptor(BlurParams::class.java, arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())), arrayOf(PropertyDescriptor("radius", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), INT, index = 0, accessor = this)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))

    /**
     * Index 0 is the only valid index; any other throws IndexOutOfBoundsException with the index
     * as its message.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when(index) {
        0 -> (obj as BlurParams).radius
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when(index) {
            // value must be a non-null Int; a null or any other type fails the cast and leaves
            // radius unchanged.
            0 -> (obj as BlurParams).radius = (value as Int)
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
