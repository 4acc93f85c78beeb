/*
 * Gives index-based get and set access to the five properties of ButtonProps and describes them in
 * a ClassDescriptor whose entries point back to this object. Nested property types reuse
 * descriptors held elsewhere: colors links to ButtonColorsAccessor.colorsMetadata, contentPadding
 * to ContentPaddingAccessor.contentPaddingMetadata and shape to ShapeAnnotations.shapeMetadata, so
 * building this descriptor also initializes those objects. Indexes 0 to 4 tie each descriptor
 * entry to one branch in each when block.
 */
package ui.button

import app.ui.props.ShapeAnnotations
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ShapeRecord
import expo.modules.ui.button.ButtonColors
import expo.modules.ui.button.ButtonProps
import expo.modules.ui.button.ContentPaddingRecord
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

// Index-based property access and class metadata for ButtonProps.
object ButtonPropsAccessor : PropertyAccessor {
  /**
   * Index 1 returns enabled boxed as a Boolean because the result type is Any?. Any index outside
   * 0 to 4 throws IndexOutOfBoundsException carrying that index as its message.
   */
  override fun `__pika$PropertyGet`(
    obj: Any,
    index: Int
  ): Any? =
    when (index) {
      0 -> (obj as ButtonProps).colors
      1 -> (obj as ButtonProps).enabled
      2 -> (obj as ButtonProps).contentPadding
      3 -> (obj as ButtonProps).shape
      4 -> (obj as ButtonProps).modifiers
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  /**
   * The suppression is for the modifiers branch: at runtime only the outer List is checked, not
   * its Map elements or their key and value types.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?
  ) {
    when (index) {
      // colors and enabled use non-null casts, so passing null for index 0 or 1 throws instead of
      // storing it, while contentPadding and shape accept null.
      0 -> (obj as ButtonProps).colors = value as ButtonColors
      1 -> (obj as ButtonProps).enabled = value as Boolean
      2 -> (obj as ButtonProps).contentPadding = value as ContentPaddingRecord?
      3 -> (obj as ButtonProps).shape = value as ShapeRecord?
      4 -> (obj as ButtonProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The class-level annotation is a BooleanCodec instance with no arguments, and no property
   * carries annotations. Nullable flags follow the setter casts: false for colors, true for
   * contentPadding and shape. modifiers is described as a non-null List of non-null Map from
   * string to nullable Any. The function list names component1 through component5, one per
   * property, plus copy, toString, hashCode and equals.
   */
  val buttonPropsMetadata =
    ClassDescriptor(
      ButtonProps::class.java,
      arrayOf(
        AnnotationInstance(
          BooleanCodec::class.java,
          emptyMap()
        )
      ),
      arrayOf(
        PropertyDescriptor(
          "colors",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.typeOf(
            ButtonColors::class.java,
            false,
            ButtonColorsAccessor.colorsMetadata
          ),
          0,
          ButtonPropsAccessor
        ),
        PropertyDescriptor(
          "enabled",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.booleanType,
          1,
          ButtonPropsAccessor
        ),
        PropertyDescriptor(
          "contentPadding",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.typeOf(
            ContentPaddingRecord::class.java,
            true,
            ContentPaddingAccessor.contentPaddingMetadata
          ),
          2,
          ButtonPropsAccessor
        ),
        PropertyDescriptor(
          "shape",
          Visibility.PUBLIC,
          emptyArray(),
          TypeFactory.typeOf(
            ShapeRecord::class.java,
            true,
            ShapeAnnotations.shapeMetadata
          ),
          3,
          ButtonPropsAccessor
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
          4,
          ButtonPropsAccessor
        )
      ),
      arrayOf(
        FunctionDescriptor("component1", Visibility.PUBLIC),
        FunctionDescriptor("component2", Visibility.PUBLIC),
        FunctionDescriptor("component3", Visibility.PUBLIC),
        FunctionDescriptor("component4", Visibility.PUBLIC),
        FunctionDescriptor("component5", Visibility.PUBLIC),
        FunctionDescriptor("copy", Visibility.PUBLIC),
        FunctionDescriptor("toString", Visibility.PUBLIC),
        FunctionDescriptor("hashCode", Visibility.PUBLIC),
        FunctionDescriptor("equals", Visibility.PUBLIC)
      )
    )
}
