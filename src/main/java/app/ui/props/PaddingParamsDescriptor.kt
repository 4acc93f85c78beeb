/*
 * Describes the data class PaddingParams to the schema layer and gives indexed access to its four
 * Int fields. The companion builds a single ClassDescriptor when first loaded, with start, top,
 * end and bottom at indices 0 to 3. Unlike descriptors that use the default function set, it names
 * the generated functions one by one: component1 to component4, copy, toString, hashCode and
 * equals. Every property descriptor points to one shared accessor, and PropertyGet and PropertySet
 * map the index back to a field.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.PaddingParams

/**
 * Property accessor for [PaddingParams].
 *
 * [descriptor] lists its properties and generated functions.
 */
class PaddingParamsDescriptor : PropertyAccessor {
    companion object {
        /**
         * Read from Java as a static field, and built once when the class loads.
         */
        @JvmField
        val descriptor = createDescriptor()

        private fun createDescriptor(): ClassDescriptor {
            // The accessor has no state, so all four property descriptors share this one instance.
            val closurePropertyGet = PaddingParamsDescriptor()

            return ClassDescriptor(
                PaddingParams::class.java,
                arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                arrayOf(
                    PropertyDescriptor(
                        "start",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.intType,
                        0,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "top",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.intType,
                        1,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "end",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.intType,
                        2,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "bottom",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.intType,
                        3,
                        closurePropertyGet,
                    ),
                ),
                arrayOf(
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
    }

    /**
     * Returns the field boxed as an Int. [$this] must be a PaddingParams and the index must be 0
     * to 3; otherwise this throws ClassCastException or IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(`$this`: Any?, index: Int): Any? {
        return when (index) {
            0 -> (`$this` as PaddingParams).start
            1 -> (`$this` as PaddingParams).top
            2 -> (`$this` as PaddingParams).end
            3 -> (`$this` as PaddingParams).bottom
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun `__pika$PropertySet`(`$this`: Any?, index: Int, value: Any?) {
        when (index) {
            // The fields are non-null Int, so a null or non-Int value throws instead of being
            // stored. For example, index 2 with value 16 sets end to 16.
            0 -> (`$this` as PaddingParams).start = value as Int
            1 -> (`$this` as PaddingParams).top = value as Int
            2 -> (`$this` as PaddingParams).end = value as Int
            3 -> (`$this` as PaddingParams).bottom = value as Int
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

}
