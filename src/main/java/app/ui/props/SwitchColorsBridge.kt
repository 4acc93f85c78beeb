/*
 * Exposes the sixteen colour properties of SwitchColors to a schema layer by integer index instead
 * of by reflection. Indexes run from 0 to 15 in checked, unchecked, disabled-checked and
 * disabled-unchecked groups of four, each ordered thumb, track, border, icon. The companion's
 * descriptor builds one PropertyDescriptor per name, using the name's array position as its index,
 * and points every one at the single shared bridge. Callers fetch a property's index from the
 * descriptor and pass it to the get or set method. The name array and both when blocks must
 * therefore list the fields in the same order.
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
import expo.modules.ui.SwitchColors
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class SwitchColorsBridge : PropertyAccessor {
    /**
     * Looks up the field by index and returns the Color, possibly null. For example, index 6 lands
     * in the unchecked group, third slot, which is uncheckedBorderColor.
     */
    override fun `__pika$PropertyGet`(o: Any?, i: Int): Any? {
        return when (i) {
            0 -> (o as SwitchColors).checkedThumbColor
            1 -> (o as SwitchColors).checkedTrackColor
            2 -> (o as SwitchColors).checkedBorderColor
            3 -> (o as SwitchColors).checkedIconColor
            4 -> (o as SwitchColors).uncheckedThumbColor
            5 -> (o as SwitchColors).uncheckedTrackColor
            6 -> (o as SwitchColors).uncheckedBorderColor
            7 -> (o as SwitchColors).uncheckedIconColor
            8 -> (o as SwitchColors).disabledCheckedThumbColor
            9 -> (o as SwitchColors).disabledCheckedTrackColor
            10 -> (o as SwitchColors).disabledCheckedBorderColor
            11 -> (o as SwitchColors).disabledCheckedIconColor
            12 -> (o as SwitchColors).disabledUncheckedThumbColor
            13 -> (o as SwitchColors).disabledUncheckedTrackColor
            14 -> (o as SwitchColors).disabledUncheckedBorderColor
            // 15 is the last valid index; 16 or any negative index falls through to the throw
            // below.
            15 -> (o as SwitchColors).disabledUncheckedIconColor
            else -> throw IndexOutOfBoundsException(i.toString())
        }
    }

    /**
     * Assigns the value to the field chosen by index, with the same numbering as the getter. Each
     * value is cast to Color?, so null clears a colour, while a non-Color value such as a packed
     * Int fails with ClassCastException.
     */
    override fun `__pika$PropertySet`(o: Any?, i: Int, o1: Any?) {
        when (i) {
            0 -> (o as SwitchColors).checkedThumbColor = o1 as Color?
            1 -> (o as SwitchColors).checkedTrackColor = o1 as Color?
            2 -> (o as SwitchColors).checkedBorderColor = o1 as Color?
            3 -> (o as SwitchColors).checkedIconColor = o1 as Color?
            4 -> (o as SwitchColors).uncheckedThumbColor = o1 as Color?
            5 -> (o as SwitchColors).uncheckedTrackColor = o1 as Color?
            6 -> (o as SwitchColors).uncheckedBorderColor = o1 as Color?
            7 -> (o as SwitchColors).uncheckedIconColor = o1 as Color?
            8 -> (o as SwitchColors).disabledCheckedThumbColor = o1 as Color?
            9 -> (o as SwitchColors).disabledCheckedTrackColor = o1 as Color?
            10 -> (o as SwitchColors).disabledCheckedBorderColor = o1 as Color?
            11 -> (o as SwitchColors).disabledCheckedIconColor = o1 as Color?
            12 -> (o as SwitchColors).disabledUncheckedThumbColor = o1 as Color?
            13 -> (o as SwitchColors).disabledUncheckedTrackColor = o1 as Color?
            14 -> (o as SwitchColors).disabledUncheckedBorderColor = o1 as Color?
            15 -> (o as SwitchColors).disabledUncheckedIconColor = o1 as Color?
            else -> throw IndexOutOfBoundsException(i.toString())
        }
    }

    companion object {
        /**
         * Must be initialised before descriptor below, because each PropertyDescriptor captures
         * this instance while descriptor is built.
         */
        private val bridge = SwitchColorsBridge()

        /**
         * mapIndexed turns each name into a descriptor whose index is its array position, so
         * "disabledCheckedIconColor", the twelfth name, gets index 11. That matches the getter and
         * setter branches only while this array keeps the same order as them. All sixteen share
         * one nullable Color type, which fits the setter's Color? casts.
         */
        @JvmField
        val descriptor = ClassDescriptor(
            SwitchColors::class.java,
            arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            arrayOf(
                "checkedThumbColor",
                "checkedTrackColor",
                "checkedBorderColor",
                "checkedIconColor",
                "uncheckedThumbColor",
                "uncheckedTrackColor",
                "uncheckedBorderColor",
                "uncheckedIconColor",
                "disabledCheckedThumbColor",
                "disabledCheckedTrackColor",
                "disabledCheckedBorderColor",
                "disabledCheckedIconColor",
                "disabledUncheckedThumbColor",
                "disabledUncheckedTrackColor",
                "disabledUncheckedBorderColor",
                "disabledUncheckedIconColor",
            ).mapIndexed { i, name ->
                PropertyDescriptor(
                    name,
                    Visibility.PUBLIC,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    TypeFactory.typeOf(Color::class.java, true, null),
                    i,
                    bridge,
                )
            }.toTypedArray(),
            arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("component4", Visibility.PUBLIC),
                FunctionDescriptor("component5", Visibility.PUBLIC),
                FunctionDescriptor("component6", Visibility.PUBLIC),
                FunctionDescriptor("component7", Visibility.PUBLIC),
                FunctionDescriptor("component8", Visibility.PUBLIC),
                FunctionDescriptor("component9", Visibility.PUBLIC),
                FunctionDescriptor("component10", Visibility.PUBLIC),
                FunctionDescriptor("component11", Visibility.PUBLIC),
                FunctionDescriptor("component12", Visibility.PUBLIC),
                FunctionDescriptor("component13", Visibility.PUBLIC),
                FunctionDescriptor("component14", Visibility.PUBLIC),
                FunctionDescriptor("component15", Visibility.PUBLIC),
                FunctionDescriptor("component16", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
        )
    }
}
