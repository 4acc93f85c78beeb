/*
 * Reads and writes the four properties of FloatingActionButtonProps by integer index and describes
 * them in a ClassDescriptor whose property entries name this object as accessor. A caller resolves
 * a property name through the descriptor to its index, then calls the get or set method here with
 * that index. Indexes 0 to 3 must match across the descriptor and both when blocks.
 */
package ui.button

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.button.FloatingActionButtonProps
import expo.modules.ui.button.FloatingActionButtonVariant
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

// Index-based property access and class metadata for FloatingActionButtonProps.
object FloatingActionButtonPropsAccessor : PropertyAccessor {
  /**
   * Every branch casts obj first, so a wrong receiver throws ClassCastException. Index 1 returns
   * expanded boxed as a Boolean, and index 4 or above throws IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(
    obj: Any,
    index: Int
  ): Any? =
    when (index) {
      0 -> (obj as FloatingActionButtonProps).variant
      1 -> (obj as FloatingActionButtonProps).expanded
      2 -> (obj as FloatingActionButtonProps).containerColor
      3 -> (obj as FloatingActionButtonProps).modifiers
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  /**
   * The suppression is for the modifiers branch: at runtime only the List itself is checked, not
   * its Map elements or their key and value types.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?
  ) {
    when (index) {
      // variant and expanded use non-null casts, so null for index 0 or 1 throws, while
      // containerColor at index 2 accepts null.
      0 -> (obj as FloatingActionButtonProps).variant = value as FloatingActionButtonVariant
      1 -> (obj as FloatingActionButtonProps).expanded = value as Boolean
      2 -> (obj as FloatingActionButtonProps).containerColor = value as Color?
      3 -> (obj as FloatingActionButtonProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * As with ButtonProps, the class carries a BooleanCodec annotation with no arguments and its
   * properties carry none. variant is described as non-null with no nested descriptor, and
   * containerColor as nullable. The function list names component1 through component4, one per
   * property, plus copy, toString, hashCode and equals.
   */
  val fabPropsMetadata =
    ClassDescriptor(
      FloatingActionButtonProps::class.java,
      arrayOf(
        AnnotationInstance(
          BooleanCodec::class.java,
          emptyMap()
        )
      ),
      arrayOf(
        PropertyDescriptor(
          "variant",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.typeOf(
            FloatingActionButtonVariant::class.java,
            false,
            null
          ),
          0,
          FloatingActionButtonPropsAccessor
        ),
        PropertyDescriptor(
          "expanded",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.booleanType,
          1,
          FloatingActionButtonPropsAccessor
        ),
        PropertyDescriptor(
          "containerColor",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.typeOf(Color::class.java, true, null),
          2,
          FloatingActionButtonPropsAccessor
        ),
        PropertyDescriptor(
          "modifiers",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.parameterizedTypeOf(
            List::class.java,
            false,
            listOf(
              TypeFactory.parameterizedTypeOf(
                Map::class.java,
                false,
                listOf(
                  TypeFactory.stringType,
                  TypeFactory.typeOf(
                    Any::class.java,
                    true,
                    null
                  )
                )
              )
            )
          ),
          3,
          FloatingActionButtonPropsAccessor
        )
      ),
      arrayOf(
        FunctionDescriptor("component1", Visibility.PUBLIC),
        FunctionDescriptor("component2", Visibility.PUBLIC),
        FunctionDescriptor("component3", Visibility.PUBLIC),
        FunctionDescriptor("component4", Visibility.PUBLIC),
        FunctionDescriptor("copy", Visibility.PUBLIC),
        FunctionDescriptor("toString", Visibility.PUBLIC),
        FunctionDescriptor("hashCode", Visibility.PUBLIC),
        FunctionDescriptor("equals", Visibility.PUBLIC)
      )
    )
}
