/*
 * Exposes the six properties of FilterChipProps by integer slot. The get and set methods switch on
 * the slot number, and the companion's descriptor pairs each slot with its property name,
 * visibility and type tree. Every PropertyDescriptor holds the same accessor instance, so code
 * that walks descriptor.properties reads or writes a field by passing that descriptor's index back
 * here. The slot order 0 to 5 in both when blocks must match the index values in the descriptor.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.ChipBorder
import expo.modules.ui.FilterChipColors
import expo.modules.ui.FilterChipProps

/**
 * Keeps no state, so the single companion instance handles all six slots.
 */
class FilterChipPropsAccessor : PropertyAccessor {
  /**
   * Casts obj to FilterChipProps and returns the field for descIdx. Slot 3 (elevation) and slot 4
   * (border) may yield null. Slot 6 or any negative index throws IndexOutOfBoundsException with
   * the number as its message.
   */
  override fun `__pika$PropertyGet`(obj: Any?, descIdx: Int): Any? {
    when (descIdx) {
      0 -> return (obj as FilterChipProps).selected
      1 -> return (obj as FilterChipProps).enabled
      2 -> return (obj as FilterChipProps).colors
      3 -> return (obj as FilterChipProps).elevation
      4 -> return (obj as FilterChipProps).border
      5 -> return (obj as FilterChipProps).modifiers
      else -> throw java.lang.IndexOutOfBoundsException(descIdx.toString())
    }
  }

  /**
   * Assigns value to the field for descIdx. Slots 0, 1, 2 and 5 use non-null casts, so passing
   * null there fails, while elevation and border accept null. A boxed Double for elevation fails
   * the Float? cast, because a Kotlin cast does not convert between number types.
   */
  override fun `__pika$PropertySet`(obj: Any?, descIdx: Int, value: Any?) {
    when (descIdx) {
      0 -> (obj as FilterChipProps).selected = value as Boolean
      1 -> (obj as FilterChipProps).enabled = value as Boolean
      2 -> (obj as FilterChipProps).colors = value as FilterChipColors
      3 -> (obj as FilterChipProps).elevation = value as Float?
      4 -> (obj as FilterChipProps).border = value as ChipBorder?
      5 -> (obj as FilterChipProps).modifiers = value as List<Map<String, Any?>>
      else -> throw java.lang.IndexOutOfBoundsException(descIdx.toString())
    }
  }

  companion object {
    /**
     * Declared before descriptor so that it is already initialized when the PropertyDescriptor
     * entries capture it.
     */
    private val accessor = FilterChipPropsAccessor()

    /**
     * Built once, when the companion initializes. The colors entry refers to
     * FilterChipColorsCodec.descriptor and border refers to ChipBorderAccessor.descriptor, so
     * building this descriptor also initializes those classes. Border is marked nullable and
     * colors is not, which matches the casts in the set method. The function list names component1
     * to component6, one per property, followed by copy, toString, hashCode and equals.
     */
    val descriptor = ClassDescriptor(
      clazz = FilterChipProps::class.java,
      annotations = arrayOf<AnnotationInstance>(
        AnnotationInstance(BooleanCodec::class.java, emptyMap()),
      ),
      properties = arrayOf<PropertyDescriptor>(
        PropertyDescriptor(
          name = "selected",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.booleanType,
          index = 0,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "enabled",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.booleanType,
          index = 1,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "colors",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.typeOf(
            kclass = FilterChipColors::class.java,
            isNullable = false,
            descriptor = FilterChipColorsCodec.descriptor,
          ),
          index = 2,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "elevation",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.nullableFloatType,
          index = 3,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "border",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.typeOf(
            kclass = ChipBorder::class.java,
            isNullable = true,
            descriptor = ChipBorderAccessor.descriptor,
          ),
          index = 4,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "modifiers",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.collectionOf(
            kclass = List::class.java,
            isNullable = false,
            subtypes = listOf<TypeDescriptor>(
              TypeFactory.collectionOf(
                kclass = Map::class.java,
                isNullable = false,
                subtypes = listOf<TypeDescriptor>(
                  TypeFactory.stringType,
                  TypeFactory.typeOf(kclass = Any::class.java, isNullable = true, descriptor = null),
                ),
              ),
            ),
          ),
          index = 5,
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
        FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
      ),
    )
  }
}
