/*
 * Describes VerticalSliderProps to the app.schema layer and reads or writes its ten properties by
 * index 0 to 9. The descriptor is built once, at object initialization, from a BooleanCodec class
 * annotation, the shared AnnotationDefaults.properties array, one type per property and the
 * data-class function names. Each property descriptor holds its index and this accessor. get and
 * set cast the instance to VerticalSliderProps and select the property by that index, so
 * reordering or adding a property needs matching changes in the fields array, the componentN list
 * and both when blocks.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.TypeDescriptors as AnnotationDefaults
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory.booleanType
import app.schema.TypeFactory.collectionOf
import app.schema.TypeFactory.floatType
import app.schema.TypeFactory.intType
import app.schema.TypeFactory.nullableFloatType
import app.schema.TypeFactory.stringType
import app.schema.TypeFactory.typeOf
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.SliderColors
import expo.modules.ui.VerticalSliderProps

object VerticalSliderPropsAccessor : PropertyAccessor {
  // Reflection metadata: class annotations, indexed properties and generated data-class functions
  val descriptor: ClassDescriptor = run {
    val T = VerticalSliderProps::class.java
    val A0 = arrayOf(AnnotationInstance(BooleanCodec::class.java, mapOf()))
    val F = AnnotationDefaults.properties

    val R0 = floatType
    val R1 = floatType
    val R2 = floatType
    // lowerLimit and upperLimit are the only nullable floats; value, min and max use the non-null
    // floatType.
    val R3 = nullableFloatType
    val R4 = nullableFloatType
    val R5 = intType
    val R6 = booleanType
    val R7 = booleanType
    // colors links the nested SliderColorsDescriptor.descriptor and is flagged false, matching the
    // non-null SliderColors cast in the setter.
    val R8 = typeOf(SliderColors::class.java, false, SliderColorsDescriptor.descriptor)
    val R9 = collectionOf(List::class.java, false, listOf(collectionOf(Map::class.java, false, listOf(stringType, typeOf(Any::class.java, true, null)))))

    // Entries are indexed 0 to 9 in array order, and the same numbers appear in the get and set
    // branches.
    val fields =
      arrayOf(
        PropertyDescriptor("value", Visibility.PUBLIC, F, R0, 0, this),
        PropertyDescriptor("min", Visibility.PUBLIC, F, R1, 1, this),
        PropertyDescriptor("max", Visibility.PUBLIC, F, R2, 2, this),
        PropertyDescriptor("lowerLimit", Visibility.PUBLIC, F, R3, 3, this),
        PropertyDescriptor("upperLimit", Visibility.PUBLIC, F, R4, 4, this),
        PropertyDescriptor("steps", Visibility.PUBLIC, F, R5, 5, this),
        PropertyDescriptor("enabled", Visibility.PUBLIC, F, R6, 6, this),
        PropertyDescriptor("reverseDirection", Visibility.PUBLIC, F, R7, 7, this),
        PropertyDescriptor("colors", Visibility.PUBLIC, F, R8, 8, this),
        PropertyDescriptor("modifiers", Visibility.PUBLIC, F, R9, 9, this),
      )

    // component1 to component10 follow the ten properties in the same order as the fields array.
    val F1 = FunctionDescriptor("component1", Visibility.PUBLIC)
    val F2 = FunctionDescriptor("component2", Visibility.PUBLIC)
    val F3 = FunctionDescriptor("component3", Visibility.PUBLIC)
    val F4 = FunctionDescriptor("component4", Visibility.PUBLIC)
    val F5 = FunctionDescriptor("component5", Visibility.PUBLIC)
    val F6 = FunctionDescriptor("component6", Visibility.PUBLIC)
    val F7 = FunctionDescriptor("component7", Visibility.PUBLIC)
    val F8 = FunctionDescriptor("component8", Visibility.PUBLIC)
    val F9 = FunctionDescriptor("component9", Visibility.PUBLIC)
    val F10 = FunctionDescriptor("component10", Visibility.PUBLIC)
    val F11 = FunctionDescriptor("copy", Visibility.PUBLIC)
    val F12 = FunctionDescriptor("toString", Visibility.PUBLIC)
    val F13 = FunctionDescriptor("hashCode", Visibility.PUBLIC)
    val F14 = FunctionDescriptor("equals", Visibility.PUBLIC)
    val functions = arrayOf(F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14)

    ClassDescriptor(T, A0, fields, functions)
  }

  /**
   * Looks up one property by index, for example fieldId 7 returns reverseDirection as a boxed
   * Boolean. Any index outside 0 to 9, such as 10, throws IndexOutOfBoundsException("10").
   */
  override fun `__pika$PropertyGet`(instance: Any?, fieldId: Int): Any? {
    return when (fieldId) {
      0 -> (instance as VerticalSliderProps).value
      1 -> (instance as VerticalSliderProps).min
      2 -> (instance as VerticalSliderProps).max
      3 -> (instance as VerticalSliderProps).lowerLimit
      4 -> (instance as VerticalSliderProps).upperLimit
      5 -> (instance as VerticalSliderProps).steps
      6 -> (instance as VerticalSliderProps).enabled
      7 -> (instance as VerticalSliderProps).reverseDirection
      8 -> (instance as VerticalSliderProps).colors
      9 -> (instance as VerticalSliderProps).modifiers
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any?, fieldId: Int, value: Any?) {
    when (fieldId) {
      // value, min and max require a Float: an Int 5 or a Double 5.0 throws ClassCastException,
      // and null is rejected too.
      0 -> (instance as VerticalSliderProps).value = value as Float
      1 -> (instance as VerticalSliderProps).min = value as Float
      2 -> (instance as VerticalSliderProps).max = value as Float
      // Passing null clears the limit, since the cast is to Float?.
      3 -> (instance as VerticalSliderProps).lowerLimit = value as Float?
      4 -> (instance as VerticalSliderProps).upperLimit = value as Float?
      5 -> (instance as VerticalSliderProps).steps = value as Int
      // steps, enabled and reverseDirection are non-null, so the value must already be a boxed Int
      // or Boolean.
      6 -> (instance as VerticalSliderProps).enabled = value as Boolean
      7 -> (instance as VerticalSliderProps).reverseDirection = value as Boolean
      // A null value fails this cast even though it is the only type here that links a nested
      // descriptor.
      8 -> (instance as VerticalSliderProps).colors = value as SliderColors
      // Only the List part of this cast is checked at run time; the maps inside are not inspected
      // until their elements are used.
      9 -> (instance as VerticalSliderProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }
}
