/*
 * Describes SegmentedButtonColors to the app.schema layer: a single shared descriptor lists the
 * class annotation, twelve Color properties each tagged with an index, and sixteen public function
 * names. Every property read and write goes through one accessor. A caller takes a
 * PropertyDescriptor and passes its index, together with an instance, to the accessor's get or set
 * method, whose when branches map each index straight to a field. The index in each descriptor and
 * the branch number in both methods have to stay in step, since in this file nothing else ties a
 * name to a field.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SegmentedButtonColors
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/**
 * Implements PropertyAccessor by index alone and keeps no state, so the one instance built in the
 * companion serves every property of every SegmentedButtonColors object.
 */
class SegmentedButtonColorsDescriptor : PropertyAccessor {

    /**
     * The descriptor is built once, when the companion initializes, and the accessor created
     * inside let is passed to all twelve PropertyDescriptor entries instead of one accessor per
     * property.
     */
    companion object {
        @JvmField
        val descriptor: ClassDescriptor = SegmentedButtonColorsDescriptor().let { accessor ->
            ClassDescriptor(
                clazz = SegmentedButtonColors::class.java,
                annotations = arrayOf<AnnotationInstance>(
                    AnnotationInstance(type = ClassAnnotation::class.java, arguments = emptyMap<String, Any>()),
                ),
                properties = arrayOf<PropertyDescriptor>(
                    PropertyDescriptor(
                        name = "activeBorderColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 0,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "activeContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 1,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "inactiveBorderColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 2,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "inactiveContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 3,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "disabledActiveBorderColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 4,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "disabledActiveContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 5,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "disabledInactiveBorderColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 6,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "disabledInactiveContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 7,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "activeContainerColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 8,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "inactiveContainerColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 9,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "disabledActiveContainerColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 10,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "disabledInactiveContainerColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf<AnnotationInstance>(
                            AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap<String, Any>()),
                        ),
                        type = TypeFactory.create(Color::class.java, true, null),
                        index = 11,
                        accessor = accessor,
                    ),
                ),
                functions = arrayOf<FunctionDescriptor>(
                    FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component5", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component6", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component7", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component8", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component9", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component10", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component11", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "component12", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
                    FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
                ),
            )
        }
    }

    /**
     * Reads one property by its descriptor index: each branch casts the instance to
     * SegmentedButtonColors and picks one field, so a descriptor with index 9 leads to
     * inactiveContainerColor. A null or foreign instance fails at the cast with an exception. An
     * index outside 0 to 11 throws IndexOutOfBoundsException whose message is just the number, so
     * index 12 gives the message 12.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
        when (index) {
            // Indexes 0 to 3 are the enabled border and content colors, with the active pair
            // first, matching the order of the first four descriptors.
            0 -> (instance as SegmentedButtonColors).activeBorderColor
            1 -> (instance as SegmentedButtonColors).activeContentColor
            // inactiveBorderColor sits at 2, after both active colors, so the colors are grouped
            // by active state before border or content.
            2 -> (instance as SegmentedButtonColors).inactiveBorderColor
            3 -> (instance as SegmentedButtonColors).inactiveContentColor
            // Indexes 4 to 7 repeat that active/inactive, border/content order for the disabled
            // state.
            4 -> (instance as SegmentedButtonColors).disabledActiveBorderColor
            5 -> (instance as SegmentedButtonColors).disabledActiveContentColor
            6 -> (instance as SegmentedButtonColors).disabledInactiveBorderColor
            7 -> (instance as SegmentedButtonColors).disabledInactiveContentColor
            // The four container colors come last, at 8 to 11, so the index does not follow the
            // border/content grouping; another property would take the next free index, 12, in the
            // descriptor list, the getter and the setter alike.
            8 -> (instance as SegmentedButtonColors).activeContainerColor
            9 -> (instance as SegmentedButtonColors).inactiveContainerColor
            10 -> (instance as SegmentedButtonColors).disabledActiveContainerColor
            // This is the highest index; the value read may be null, since the setter stores
            // Color? values in these fields.
            11 -> (instance as SegmentedButtonColors).disabledInactiveContainerColor
            else -> throw IndexOutOfBoundsException("${index}")
        }

    /**
     * Writes one property by index, with the same numbering as the getter. The value is cast to
     * Color?, so null is stored as is, while a non-null value of another type throws
     * ClassCastException before the field is assigned. A bad instance or an out-of-range index
     * behaves as in the getter. Each call changes exactly one field on the instance passed in.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // Index 0 pairs with the first descriptor, activeBorderColor; renumbering a branch
            // here without the getter would make a read return a different field than the one
            // written.
            0 -> {
                (instance as SegmentedButtonColors).activeBorderColor = value as Color?
            }
            1 -> {
                (instance as SegmentedButtonColors).activeContentColor = value as Color?
            }
            2 -> {
                (instance as SegmentedButtonColors).inactiveBorderColor = value as Color?
            }
            // Index 3 is inactiveContentColor, the last of the enabled border and content group.
            3 -> {
                (instance as SegmentedButtonColors).inactiveContentColor = value as Color?
            }
            // Index 4 begins the disabled border and content colors, mirroring getter branch 4.
            4 -> {
                (instance as SegmentedButtonColors).disabledActiveBorderColor = value as Color?
            }
            5 -> {
                (instance as SegmentedButtonColors).disabledActiveContentColor = value as Color?
            }
            6 -> {
                (instance as SegmentedButtonColors).disabledInactiveBorderColor = value as Color?
            }
            7 -> {
                (instance as SegmentedButtonColors).disabledInactiveContentColor = value as Color?
            }
            // Index 8 writes activeContainerColor, the first of the container colors, which follow
            // the eight border and content ones.
            8 -> {
                (instance as SegmentedButtonColors).activeContainerColor = value as Color?
            }
            9 -> {
                (instance as SegmentedButtonColors).inactiveContainerColor = value as Color?
            }
            // Index 10 writes disabledActiveContainerColor; the disabled container pair follows
            // the enabled container pair.
            10 -> {
                (instance as SegmentedButtonColors).disabledActiveContainerColor = value as Color?
            }
            // Index 11 is the last valid one; any higher or negative index falls to the exception
            // below.
            11 -> {
                (instance as SegmentedButtonColors).disabledInactiveContainerColor = value as Color?
            }
            else -> throw IndexOutOfBoundsException("${index}")
        }
    }
}
