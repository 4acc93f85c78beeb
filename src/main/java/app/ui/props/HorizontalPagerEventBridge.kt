/*
 * Exposes the single position property of HorizontalPagerSettledPageChangeEvent to the app.schema
 * layer through slot-indexed get and set. The companion descriptor lists the class, its one record
 * annotation, the property typed as INT at slot 0, and the data-class functions. The slot number
 * in the descriptor is what the accessor's when branches dispatch on, so the two must agree.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation as RecordAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.HorizontalPagerSettledPageChangeEvent

/**
 * Holds no state, so creating a fresh instance inside the PropertyDescriptor works the same as
 * sharing one.
 */
class HorizontalPagerEventBridge : PropertyAccessor {
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? =
        when (index) {
            // Slot 0 is the only valid slot, and the Int comes back boxed as Any?.
            0 -> (target as HorizontalPagerSettledPageChangeEvent).position
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // value must be a non-null Int; null or another boxed type fails the cast before the
            // field changes.
            0 -> (target as HorizontalPagerSettledPageChangeEvent).position = value as Int
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        // Properties, annotations and generated data-class functions, read and written through this accessor
        @JvmField
        val descriptor: ClassDescriptor = ClassDescriptor(
            HorizontalPagerSettledPageChangeEvent::class.java,
            arrayOf(
                AnnotationInstance(RecordAnnotation::class.java, emptyMap()),
            ),
            arrayOf(
                PropertyDescriptor(
                    "position", Visibility.PUBLIC,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    TypeFactory.INT,
                    0, HorizontalPagerEventBridge(),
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
    }
}
