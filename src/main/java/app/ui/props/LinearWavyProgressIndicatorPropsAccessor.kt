/*
 * Reads and writes the eight properties of LinearWavyProgressIndicatorProps by integer index, and
 * publishes a ClassDescriptor that lists them. Each PropertyDescriptor in the companion carries
 * the same index the get and set branches use, plus the shared accessor, so a consumer holding the
 * descriptor can reach a property through that index. The indexes in both when blocks and in the
 * descriptor list must stay in step, or a name would read or write another field. Any index
 * outside 0..7 throws IndexOutOfBoundsException with the index as its message.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.LinearWavyProgressIndicatorProps
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

class LinearWavyProgressIndicatorPropsAccessor : PropertyAccessor {
    /**
     * instance must be a LinearWavyProgressIndicatorProps, or the cast throws ClassCastException.
     * For example, index 3 returns stopSize and index 7 returns modifiers.
     */
    override fun `__pika$PropertyGet`(
        instance: Any?,
        index: Int,
    ): Any? {
        return when (index) {
            0 -> {
                (instance as LinearWavyProgressIndicatorProps).progress
            }

            1 -> {
                (instance as LinearWavyProgressIndicatorProps).color
            }

            2 -> {
                (instance as LinearWavyProgressIndicatorProps).trackColor
            }

            3 -> {
                (instance as LinearWavyProgressIndicatorProps).stopSize
            }

            4 -> {
                (instance as LinearWavyProgressIndicatorProps).amplitude
            }

            5 -> {
                (instance as LinearWavyProgressIndicatorProps).wavelength
            }

            6 -> {
                (instance as LinearWavyProgressIndicatorProps).waveSpeed
            }

            7 -> {
                (instance as LinearWavyProgressIndicatorProps).modifiers
            }

            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Indexes 0 to 6 accept null, since the casts target Float? or Color?. Index 7 casts to a
     * non-null List, so a null value throws NullPointerException. Only the List type is checked at
     * runtime, because the element types are erased.
     */
    override fun `__pika$PropertySet`(
        instance: Any?,
        index: Int,
        value: Any?,
    ) {
        return when (index) {
            0 -> {
                (instance as LinearWavyProgressIndicatorProps).progress = value as Float?
            }

            // The value must be an android.graphics.Color object. A packed color Int, for example,
            // would throw ClassCastException.
            1 -> {
                (instance as LinearWavyProgressIndicatorProps).color = value as Color?
            }

            2 -> {
                (instance as LinearWavyProgressIndicatorProps).trackColor = value as Color?
            }

            3 -> {
                (instance as LinearWavyProgressIndicatorProps).stopSize = value as Float?
            }

            4 -> {
                (instance as LinearWavyProgressIndicatorProps).amplitude = value as Float?
            }

            5 -> {
                (instance as LinearWavyProgressIndicatorProps).wavelength = value as Float?
            }

            6 -> {
                (instance as LinearWavyProgressIndicatorProps).waveSpeed = value as Float?
            }

            7 -> {
                (instance as LinearWavyProgressIndicatorProps).modifiers = value as List<Map<String, Any?>>
            }

            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * Built once when the companion is initialized. A single accessor instance is shared by
         * all eight property descriptors.
         */
        @JvmField
        public val descriptor: ClassDescriptor = run {
            val accessor = LinearWavyProgressIndicatorPropsAccessor()
            // The order and the index arguments 0 through 7 match the get and set branches. The
            // Float? properties use floatType, while modifiers is described as a List of Map from
            // String to Any.
            val properties =
                arrayOf<PropertyDescriptor>(
                    PropertyDescriptor(
                        "progress",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.floatType,
                        0,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "color",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.classType(Color::class.java, true, null),
                        1,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "trackColor",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.classType(Color::class.java, true, null),
                        2,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "stopSize",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.floatType,
                        3,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "amplitude",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.floatType,
                        4,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "wavelength",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.floatType,
                        5,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "waveSpeed",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.floatType,
                        6,
                        accessor,
                    ),
                    PropertyDescriptor(
                        "modifiers",
                        Visibility.PUBLIC,
                        TypeDescriptors.emptyTypes,
                        TypeFactory.genericType(
                            List::class.java,
                            false,
                            listOf(
                                TypeFactory.genericType(
                                    Map::class.java,
                                    false,
                                    listOf(
                                        TypeFactory.stringType,
                                        TypeFactory.classType(Any::class.java, true, null),
                                    ),
                                ),
                            ),
                        ),
                        7,
                        accessor,
                    ),
                )
            // The array is created with one null slot and filled before requireNoNulls runs.
            // requireNoNulls would throw IllegalArgumentException if any slot were still null.
            val annotations = arrayOfNulls<AnnotationInstance>(1)
            annotations[0] =
                AnnotationInstance(
                    BooleanCodec::class.java,
                    emptyMap(),
                )
            // component1 through component8 line up with the eight properties, and copy, toString,
            // hashCode and equals complete the function list.
            ClassDescriptor(
                expo.modules.ui.LinearWavyProgressIndicatorProps::class.java,
                annotations.requireNoNulls(),
                properties,
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("component5", Visibility.PUBLIC),
                    FunctionDescriptor("component6", Visibility.PUBLIC),
                    FunctionDescriptor("component7", Visibility.PUBLIC),
                    FunctionDescriptor("component8", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
