/*
 * Gives the app.schema layer slot-indexed read and write access to the seven nullable
 * android.graphics.Color fields of NavigationBarItemColors. Slots 0 to 6 run selected icon, text
 * and indicator, then unselected icon and text, then disabled icon and text. The same numbering
 * appears in the getter, the setter and each PropertyDescriptor. The companion builds one accessor
 * and hands it to all seven descriptors, so a caller resolves a property name to its slot and then
 * calls the shared accessor with that slot. Adding a color means adding a branch to both when
 * blocks, a descriptor with the next slot and a matching componentN entry.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation as RecordAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.NavigationBarItemColors

/**
 * Holds no state, so one instance can serve every property and every target.
 */
class NavigationBarItemColorsBridge : PropertyAccessor {
    /**
     * Each branch casts target itself, so a target of another class throws ClassCastException
     * before any field is read.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? =
        when (index) {
            // Slot numbers here must match the PropertyDescriptor slots below; reordering one side
            // alone would return the wrong color for a property name.
            0 -> (target as NavigationBarItemColors).selectedIconColor
            1 -> (target as NavigationBarItemColors).selectedTextColor
            2 -> (target as NavigationBarItemColors).selectedIndicatorColor
            3 -> (target as NavigationBarItemColors).unselectedIconColor
            4 -> (target as NavigationBarItemColors).unselectedTextColor
            5 -> (target as NavigationBarItemColors).disabledIconColor
            // Slot 6, disabledTextColor, is the last; index 7 or any negative index falls to the
            // else branch.
            6 -> (target as NavigationBarItemColors).disabledTextColor
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    /**
     * A slot outside 0..6 throws IndexOutOfBoundsException and leaves the target unchanged.
     */
    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // The cast is to Color?, so null is accepted and stored as is, while a value of any
            // other class throws ClassCastException.
            0 -> (target as NavigationBarItemColors).selectedIconColor = value as Color?
            1 -> (target as NavigationBarItemColors).selectedTextColor = value as Color?
            2 -> (target as NavigationBarItemColors).selectedIndicatorColor = value as Color?
            3 -> (target as NavigationBarItemColors).unselectedIconColor = value as Color?
            4 -> (target as NavigationBarItemColors).unselectedTextColor = value as Color?
            5 -> (target as NavigationBarItemColors).disabledIconColor = value as Color?
            6 -> (target as NavigationBarItemColors).disabledTextColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        // Properties, annotations and generated data-class functions; one accessor instance serves all properties
        @JvmField
        val descriptor: ClassDescriptor = NavigationBarItemColorsBridge().let { accessor ->
            ClassDescriptor(
                NavigationBarItemColors::class.java,
                arrayOf(
                    AnnotationInstance(RecordAnnotation::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor(
                        "selectedIconColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        0, accessor,
                    ),
                    PropertyDescriptor(
                        "selectedTextColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        1, accessor,
                    ),
                    PropertyDescriptor(
                        "selectedIndicatorColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        2, accessor,
                    ),
                    PropertyDescriptor(
                        "unselectedIconColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        3, accessor,
                    ),
                    PropertyDescriptor(
                        "unselectedTextColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        4, accessor,
                    ),
                    PropertyDescriptor(
                        "disabledIconColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        5, accessor,
                    ),
                    PropertyDescriptor(
                        "disabledTextColor", Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        6, accessor,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("component5", Visibility.PUBLIC),
                    FunctionDescriptor("component6", Visibility.PUBLIC),
                    FunctionDescriptor("component7", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
