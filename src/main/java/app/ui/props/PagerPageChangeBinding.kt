/*
 * Describes HorizontalPagerCurrentPageChangeEvent to the app.schema layer and reads or writes its
 * single property by index. The descriptor holds the class annotation, the Int property "position"
 * at index 0 with this object as its accessor, and the public functions component1, copy,
 * toString, hashCode and equals. The get and set methods then turn index 0 into direct field
 * access on a cast instance.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance as AnnotationDescriptor
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.HorizontalPagerCurrentPageChangeEvent

object PagerPageChangeBinding : PropertyAccessor {
    /**
     * Index 0 in the PropertyDescriptor and the 0 branches below must stay in step; any other
     * index is rejected with IndexOutOfBoundsException.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        HorizontalPagerCurrentPageChangeEvent::class.java,
        arrayOf(
            AnnotationDescriptor(ClassAnnotation::class.java, emptyMap()),
        ),
        arrayOf(
            PropertyDescriptor(
                "position",
                Visibility.PUBLIC,
                arrayOf(
                    AnnotationDescriptor(PropertyAnnotation::class.java, emptyMap()),
                ),
                TypeFactory.INT,
                0,
                this,
            ),
        ),
        arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )

    // Index 0 is the only exposed property ("position").
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        // The Int is returned boxed as Any?, and a null or wrongly typed instance makes the cast
        // throw.
        0 -> (instance as HorizontalPagerCurrentPageChangeEvent).position
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // Casting to Int unboxes the value, so null fails, and so does a boxed Long 3L, since
            // it is not converted to 3.
            0 -> (instance as HorizontalPagerCurrentPageChangeEvent).position = value as Int
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
