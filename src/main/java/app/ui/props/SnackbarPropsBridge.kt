/*
 * Maps the six SnackbarViewProps properties to slots 0 to 5, so the app.schema layer can read and
 * write them without knowing the class. Every property is a Compose MutableState wrapper: four
 * hold nullable Colors, one holds a Boolean and one holds a list of string-keyed maps. The getter
 * and setter pass the wrapper object itself, not the value inside it. The companion builds one
 * accessor shared by all six descriptors, and the descriptor slot numbers must match the when
 * branches in both methods.
 */
package app.ui.props

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SnackbarViewProps

/**
 * Holds no state of its own; all state lives in the MutableState objects on the target.
 */
class SnackbarPropsBridge : PropertyAccessor {
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? =
        when (index) {
            // Returns the MutableState holder, so setting its value through the returned object
            // changes what the target reports.
            0 -> (target as SnackbarViewProps).containerColor
            1 -> (target as SnackbarViewProps).contentColor
            2 -> (target as SnackbarViewProps).actionContentColor
            3 -> (target as SnackbarViewProps).dismissActionContentColor
            // Slot 4 is the only Boolean state; slots 0 to 3 are colors.
            4 -> (target as SnackbarViewProps).actionOnNewLine
            5 -> (target as SnackbarViewProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    /**
     * The setter replaces the holder object on the target rather than assigning inside the
     * existing one, so anything still holding the old MutableState no longer sees the target's
     * current value.
     */
    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // Only the MutableState class is checked at runtime because the Color? argument is
            // erased; a state holding some other type is accepted here and fails only when its
            // value is used as a Color.
            0 -> (target as SnackbarViewProps).containerColor = value as MutableState<Color?>
            1 -> (target as SnackbarViewProps).contentColor = value as MutableState<Color?>
            2 -> (target as SnackbarViewProps).actionContentColor = value as MutableState<Color?>
            3 -> (target as SnackbarViewProps).dismissActionContentColor = value as MutableState<Color?>
            // A null value fails this non-null cast, and the target keeps its previous holder.
            4 -> (target as SnackbarViewProps).actionOnNewLine = value as MutableState<Boolean>
            // The nested List and Map arguments are erased too, so only the outer MutableState
            // type is checked.
            5 -> (target as SnackbarViewProps).modifiers = value as MutableState<List<Map<String, Any?>>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * The false flag on MutableState, List and Map and the true on Color and Any follow the Kotlin
     * nullability of each declared type. The entries component1 to component6 line up with the six
     * properties in slot order.
     */
    companion object {
        // Properties, annotations and generated data-class functions; one accessor instance serves all properties
        @JvmField
        val descriptor: ClassDescriptor = SnackbarPropsBridge().let { accessor ->
            ClassDescriptor(
                SnackbarViewProps::class.java,
                arrayOf(
                    AnnotationInstance(BooleanCodec::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor(
                        "containerColor", Visibility.PUBLIC,
                        TypeDescriptors.EMPTY_ANNOTATIONS,
                        TypeFactory.parameterizedType(MutableState::class.java, false, listOf(TypeFactory.classType(Color::class.java, true, null))),
                        0, accessor,
                    ),
                    PropertyDescriptor(
                        "contentColor", Visibility.PUBLIC,
                        TypeDescriptors.EMPTY_ANNOTATIONS,
                        TypeFactory.parameterizedType(MutableState::class.java, false, listOf(TypeFactory.classType(Color::class.java, true, null))),
                        1, accessor,
                    ),
                    PropertyDescriptor(
                        "actionContentColor", Visibility.PUBLIC,
                        TypeDescriptors.EMPTY_ANNOTATIONS,
                        TypeFactory.parameterizedType(MutableState::class.java, false, listOf(TypeFactory.classType(Color::class.java, true, null))),
                        2, accessor,
                    ),
                    PropertyDescriptor(
                        "dismissActionContentColor", Visibility.PUBLIC,
                        TypeDescriptors.EMPTY_ANNOTATIONS,
                        TypeFactory.parameterizedType(MutableState::class.java, false, listOf(TypeFactory.classType(Color::class.java, true, null))),
                        3, accessor,
                    ),
                    PropertyDescriptor(
                        "actionOnNewLine", Visibility.PUBLIC,
                        TypeDescriptors.EMPTY_ANNOTATIONS,
                        TypeFactory.parameterizedType(MutableState::class.java, false, listOf(TypeFactory.BOOLEAN)),
                        4, accessor,
                    ),
                    PropertyDescriptor(
                        "modifiers", Visibility.PUBLIC,
                        TypeDescriptors.EMPTY_ANNOTATIONS,
                        TypeFactory.parameterizedType(MutableState::class.java, false, listOf(TypeFactory.parameterizedType(List::class.java, false, listOf(
                            TypeFactory.parameterizedType(Map::class.java, false, listOf(TypeFactory.STRING, TypeFactory.classType(Any::class.java, true, null))),
                        )))),
                        5, accessor,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("component5", Visibility.PUBLIC),
                    FunctionDescriptor("component6", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
