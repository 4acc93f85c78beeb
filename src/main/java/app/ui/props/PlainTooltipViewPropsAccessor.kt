/*
 * Describes PlainTooltipViewProps, whose three properties are each a Compose MutableState, and
 * reads or writes them by index. The get method returns the MutableState holder itself, not the
 * Color or list inside it. The set method replaces the whole holder on the props object rather
 * than its value. The descriptor nests the wrapped types as parameterized types, so the schema
 * layer can see the Color? or the list element type inside each state.
 */
package app.ui.props

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.codec.BooleanCodec
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.PlainTooltipViewProps

object PlainTooltipViewPropsAccessor : PropertyAccessor {
  /**
   * As on CheckboxProps, the class annotation is BooleanCodec with no arguments, and the
   * properties carry none. The classType flag is true for Color and Any, the two types written
   * nullable in the setter casts, and false for MutableState, List and Map.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    clazz = PlainTooltipViewProps::class.java,
    annotations = arrayOf(
      AnnotationInstance(
        type = BooleanCodec::class.java,
        arguments = emptyMap(),
      ),
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "containerColor",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.parameterizedType(
          MutableState::class.java,
          false,
          listOf(
            TypeFactory.classType(
              Color::class.java,
              true,
              null,
            ),
          ),
        ),
        index = 0,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "contentColor",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.parameterizedType(
          MutableState::class.java,
          false,
          listOf(
            TypeFactory.classType(
              Color::class.java,
              true,
              null,
            ),
          ),
        ),
        index = 1,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "modifiers",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.parameterizedType(
          MutableState::class.java,
          false,
          listOf(
            TypeFactory.parameterizedType(
              List::class.java,
              false,
              listOf(
                TypeFactory.parameterizedType(
                  Map::class.java,
                  false,
                  listOf(
                    TypeFactory.stringType,
                    TypeFactory.classType(
                      Any::class.java,
                      true,
                      null,
                    ),
                  ),
                ),
              ),
            ),
          ),
        ),
        index = 2,
        accessor = this,
      ),
    ),
    functions = arrayOf(
      FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
    ),
  )

  // Indices follow the order of declaredProperties.
  override fun `__pika$PropertyGet`(obj: Any?, propertyIndex: Int): Any? = when (propertyIndex) {
    // Index 0 yields the containerColor state; a caller wanting the color itself reads value on
    // the returned MutableState, which may be null.
    0 -> (obj as PlainTooltipViewProps).containerColor
    1 -> (obj as PlainTooltipViewProps).contentColor
    2 -> (obj as PlainTooltipViewProps).modifiers
    else -> throw IndexOutOfBoundsException(propertyIndex.toString())
  }

  /**
   * An index outside 0 to 2 throws IndexOutOfBoundsException before obj is cast.
   */
  override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // A null value fails this cast, since the property is a non-null MutableState even though
      // the Color inside it may be null.
      0 -> (obj as PlainTooltipViewProps).containerColor = value as MutableState<Color?>
      1 -> (obj as PlainTooltipViewProps).contentColor = value as MutableState<Color?>
      // Only MutableState is checked at runtime; the Color? and List<Map<String, Any?>> arguments
      // are erased, so a state holding another type is accepted here.
      2 -> (obj as PlainTooltipViewProps).modifiers = value as MutableState<List<Map<String, Any?>>>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
