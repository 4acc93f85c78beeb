/*
 * Reads and writes the four Color? fields of a ButtonColors object by integer index, and publishes
 * a ClassDescriptor that pairs each field name with that same index and with this object as its
 * accessor. A caller looks up a property in the descriptor, takes its index and passes it back to
 * the get or set method here. The numbers 0 to 3 in both when blocks and in the descriptors must
 * therefore stay in step.
 */
package ui.button

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.button.ButtonColors
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation

// Index-based property access and class metadata for ButtonColors.
object ButtonColorsAccessor : PropertyAccessor {
  /**
   * Every branch casts obj first, so anything other than a ButtonColors throws ClassCastException.
   * For example, index 2 returns disabledContainerColor, while index 4 throws
   * IndexOutOfBoundsException with message "4".
   */
  override fun `__pika$PropertyGet`(
    obj: Any,
    index: Int
  ): Any? =
    when (index) {
      0 -> (obj as ButtonColors).containerColor
      1 -> (obj as ButtonColors).contentColor
      2 -> (obj as ButtonColors).disabledContainerColor
      3 -> (obj as ButtonColors).disabledContentColor
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?
  ) {
    when (index) {
      // The Color? cast lets null through to clear a color, while a value of any other type throws
      // ClassCastException before the field changes.
      0 -> (obj as ButtonColors).containerColor = value as Color?
      1 -> (obj as ButtonColors).contentColor = value as Color?
      2 -> (obj as ButtonColors).disabledContainerColor = value as Color?
      3 -> (obj as ButtonColors).disabledContentColor = value as Color?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The class carries a ClassAnnotation instance and each property a PropertyAnnotation, all with
   * empty argument maps. The true flag in each typeOf call matches the nullable Color? casts in
   * the setter, no nested descriptor is given, and the function list is empty.
   */
  val colorsMetadata =
    ClassDescriptor(
      ButtonColors::class.java,
      arrayOf(
        AnnotationInstance(
          ClassAnnotation::class.java,
          emptyMap()
        )
      ),
      arrayOf(
        PropertyDescriptor(
          "containerColor",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.typeOf(Color::class.java, true, null),
          0,
          ButtonColorsAccessor
        ),
        PropertyDescriptor(
          "contentColor",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.typeOf(Color::class.java, true, null),
          1,
          ButtonColorsAccessor
        ),
        PropertyDescriptor(
          "disabledContainerColor",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.typeOf(Color::class.java, true, null),
          2,
          ButtonColorsAccessor
        ),
        PropertyDescriptor(
          "disabledContentColor",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.typeOf(Color::class.java, true, null),
          3,
          ButtonColorsAccessor
        )
      ),
      emptyArray()
    )
}
