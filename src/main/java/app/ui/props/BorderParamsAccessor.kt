/*
 * Exposes the two properties of BorderParams, borderWidth and borderColor, to the schema layer
 * through one descriptor and index-based get and set methods. Each PropertyDescriptor carries an
 * index and this object as its accessor, so a caller holding the descriptor passes that index back
 * here. For example, index 1 reaches borderColor.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.TypeFactory.INT
import app.schema.Visibility
import expo.modules.ui.BorderParams
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

public object BorderParamsAccessor : PropertyAccessor {
    /**
     * borderColor is built with the true flag and no nested descriptor, which matches the nullable
     * Color? cast in the setter, while borderWidth uses INT. The method list holds component1 and
     * component2, one per property, plus copy, toString, hashCode and equals.
     */
    public val descriptor: ClassDescriptor = ClassDescriptor(BorderParams::class.java, arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())), arrayOf(PropertyDescriptor("borderWidth", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), INT, index = 0, accessor = this), PropertyDescriptor("borderColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.classType(Color::class.java, true, null), index = 1, accessor = this)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))

    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when(index) {
        0 -> (obj as BorderParams).borderWidth
        1 -> (obj as BorderParams).borderColor
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when(index) {
            // value must be a non-null Int here, whereas index 1 accepts null because it casts to
            // Color?.
            0 -> (obj as BorderParams).borderWidth = (value as Int)
            1 -> (obj as BorderParams).borderColor = (value as Color?)
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
