/*
 * Lets the schema layer read, write and describe a SliderColors record by index. The descriptor
 * builds its ten entries from a name list with mapIndexed, so each name's position is its index.
 * That index must be the one the get and set branches use for the same field. Every entry is a
 * nullable android.graphics.Color with no nested descriptor and names this object as accessor.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SliderColors

/**
 * Indexed property access and metadata for [SliderColors]. Indices 0 to 9 follow the record's
 * fields: thumb, activeTrack, inactiveTrack, activeTick, inactiveTick, then the same five for the
 * disabled state.
 */
object SliderColorsDescriptor : PropertyAccessor {
    /**
     * Indices outside 0 to 9 throw IndexOutOfBoundsException carrying the index.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as SliderColors).thumbColor
            1 -> (obj as SliderColors).activeTrackColor
            2 -> (obj as SliderColors).inactiveTrackColor
            3 -> (obj as SliderColors).activeTickColor
            4 -> (obj as SliderColors).inactiveTickColor
            5 -> (obj as SliderColors).disabledThumbColor
            6 -> (obj as SliderColors).disabledActiveTrackColor
            7 -> (obj as SliderColors).disabledInactiveTrackColor
            8 -> (obj as SliderColors).disabledActiveTickColor
            9 -> (obj as SliderColors).disabledInactiveTickColor
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * Each slot takes null or an android.graphics.Color; anything else, such as a packed Int
     * color, throws ClassCastException.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as SliderColors).thumbColor = value as Color?
            1 -> (obj as SliderColors).activeTrackColor = value as Color?
            2 -> (obj as SliderColors).inactiveTrackColor = value as Color?
            3 -> (obj as SliderColors).activeTickColor = value as Color?
            4 -> (obj as SliderColors).inactiveTickColor = value as Color?
            5 -> (obj as SliderColors).disabledThumbColor = value as Color?
            6 -> (obj as SliderColors).disabledActiveTrackColor = value as Color?
            7 -> (obj as SliderColors).disabledInactiveTrackColor = value as Color?
            8 -> (obj as SliderColors).disabledActiveTickColor = value as Color?
            9 -> (obj as SliderColors).disabledInactiveTickColor = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Moving a name within the list changes its index and breaks its match with the get and set
     * branches, so reads and writes would land on another colour. The function list runs
     * component1 to component10, one per property, followed by copy, toString, hashCode and
     * equals.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = SliderColors::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            "thumbColor",
            "activeTrackColor",
            "inactiveTrackColor",
            "activeTickColor",
            "inactiveTickColor",
            "disabledThumbColor",
            "disabledActiveTrackColor",
            "disabledInactiveTrackColor",
            "disabledActiveTickColor",
            "disabledInactiveTickColor",
        ).mapIndexed { i, name ->
            PropertyDescriptor(
                name = name,
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = i,
                accessor = this,
            )
        }.toTypedArray(),
        functions = (1..10).map { FunctionDescriptor("component$it", Visibility.PUBLIC) }.toTypedArray() +
            arrayOf(
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
    )
}
