/*
 * Describes KeyframesSpecParams for index-based property access: durationMillis at index 0 and
 * delayMillis at index 1, both non-null ints, with get and set dispatching on the same indices.
 * The function list also names toAnimationSpec alongside the component, copy, toString, hashCode
 * and equals functions.
 */
package app.ui.bindings

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.PropertyAnnotation
import expo.modules.ui.convertibles.KeyframesSpecParams
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance

object KeyframesSpecParamsBinder : PropertyAccessor {
    /**
     * The indices 0 and 1 given here must match the branches in the get and set methods below;
     * changing one side alone would make durationMillis read or write delayMillis.
     */
    val descriptor: ClassDescriptor =
        ClassDescriptor(
            clazz = KeyframesSpecParams::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties =
                arrayOf(
                    PropertyDescriptor(
                        "durationMillis",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.INT,
                        0,
                        this,
                    ),
                    PropertyDescriptor(
                        "delayMillis",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.INT,
                        1,
                        this,
                    ),
                ),
            functions =
                arrayOf(
                    FunctionDescriptor("toAnimationSpec", Visibility.PUBLIC),
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
        )

    /**
     * Returns the boxed Int at index after casting instance to KeyframesSpecParams; indices other
     * than 0 and 1 throw IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
        when (index) {
            0 -> (instance as KeyframesSpecParams).durationMillis
            1 -> (instance as KeyframesSpecParams).delayMillis
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // Both setters cast to non-null Int, so null or a boxed Long throws rather than being
            // stored; no range check is made, so a negative duration passes through.
            0 -> (instance as KeyframesSpecParams).durationMillis = value as Int
            1 -> (instance as KeyframesSpecParams).delayMillis = value as Int
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
