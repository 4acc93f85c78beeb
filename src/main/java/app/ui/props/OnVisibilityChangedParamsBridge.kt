/*
 * Gives a schema layer index-based read and write access to the two properties of
 * OnVisibilityChangedParams, without reflection. The companion's descriptor names each property
 * and its type, and it pairs each property with an index and the shared bridge. Generic code then
 * calls the get or set method with that index. The index in each PropertyDescriptor must match its
 * branch in both when blocks, or reads and writes reach the wrong field.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.OnVisibilityChangedParams
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class OnVisibilityChangedParamsBridge : PropertyAccessor {
    /**
     * Index 0 reads minDurationMs and 1 reads minFractionVisible. Any other index throws
     * IndexOutOfBoundsException with the index as message, and a non-OnVisibilityChangedParams
     * receiver fails the cast.
     */
    override fun `__pika$PropertyGet`(o: Any?, i: Int): Any? {
        return when (i) {
            0 -> (o as OnVisibilityChangedParams).minDurationMs
            1 -> (o as OnVisibilityChangedParams).minFractionVisible
            else -> throw IndexOutOfBoundsException(i.toString())
        }
    }

    /**
     * o1 must already be a boxed Long for index 0 or a Float for index 1. There is no numeric
     * conversion, so an Int value or null fails the cast.
     */
    override fun `__pika$PropertySet`(o: Any?, i: Int, o1: Any?) {
        when (i) {
            0 -> (o as OnVisibilityChangedParams).minDurationMs = o1 as Long
            1 -> (o as OnVisibilityChangedParams).minFractionVisible = o1 as Float
            else -> throw IndexOutOfBoundsException(i.toString())
        }
    }

    companion object {
        /**
         * Declared before descriptor so it is initialised first; otherwise the property
         * descriptors would capture null.
         */
        private val bridge = OnVisibilityChangedParamsBridge()

        /**
         * The function descriptors carry only names and visibility, with no bridge, so only the
         * two properties can be read or written through this descriptor.
         */
        @JvmField
        val descriptor = ClassDescriptor(
            OnVisibilityChangedParams::class.java,
            arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            arrayOf(
                PropertyDescriptor(
                    "minDurationMs",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    TypeFactory.LONG,
                    0,
                    bridge,
                ),
                PropertyDescriptor(
                    "minFractionVisible",
                    Visibility.PUBLIC,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    TypeFactory.FLOAT,
                    1,
                    bridge,
                ),
            ),
            arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
        )
    }
}
