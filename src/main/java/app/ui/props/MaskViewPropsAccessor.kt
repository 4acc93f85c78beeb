/*
 * Describes MaskViewProps to the app.schema layer and reads or writes its two properties by index:
 * alignment at 0 and modifiers at 1. The descriptor is built once, at object initialization, from
 * a BooleanCodec class annotation, the shared AnnotationDefaults.properties array for both
 * properties, their types and the data-class function names. Get and set cast the instance to
 * MaskViewProps and pick the property with the same index the descriptor assigned. Any other index
 * throws IndexOutOfBoundsException with the index as its message.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.TypeDescriptors as AnnotationDefaults
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory.collectionOf
import app.schema.TypeFactory.stringType
import app.schema.TypeFactory.typeOf
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.MaskViewProps
import expo.modules.ui.convertibles.ContentAlignment

object MaskViewPropsAccessor : PropertyAccessor {
  // Reflection metadata: class annotations, indexed properties and generated data-class functions
  val descriptor: ClassDescriptor = run {
    val T = MaskViewProps::class.java
    val A0 = arrayOf(AnnotationInstance(BooleanCodec::class.java, mapOf()))
    val F = AnnotationDefaults.properties

    val R0 = typeOf(ContentAlignment::class.java, false, null)
    // R1 describes List<Map<String, Any?>>, which is a list of maps with string keys and nullable
    // values of any type.
    val R1 = collectionOf(List::class.java, false, listOf(collectionOf(Map::class.java, false, listOf(stringType, typeOf(Any::class.java, true, null)))))

    val fields = arrayOf(PropertyDescriptor("alignment", Visibility.PUBLIC, F, R0, 0, this), PropertyDescriptor("modifiers", Visibility.PUBLIC, F, R1, 1, this))

    val F1 = FunctionDescriptor("component1", Visibility.PUBLIC)
    val F2 = FunctionDescriptor("component2", Visibility.PUBLIC)
    val F3 = FunctionDescriptor("copy", Visibility.PUBLIC)
    val F4 = FunctionDescriptor("toString", Visibility.PUBLIC)
    val F5 = FunctionDescriptor("hashCode", Visibility.PUBLIC)
    val F6 = FunctionDescriptor("equals", Visibility.PUBLIC)
    // The two componentN entries match the two properties, so adding a property means adding a
    // componentN entry as well as a descriptor and get/set branches.
    val functions = arrayOf(F1, F2, F3, F4, F5, F6)

    ClassDescriptor(T, A0, fields, functions)
  }

  override fun `__pika$PropertyGet`(instance: Any?, fieldId: Int): Any? {
    return when (fieldId) {
      0 -> (instance as MaskViewProps).alignment
      1 -> (instance as MaskViewProps).modifiers
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any?, fieldId: Int, value: Any?) {
    when (fieldId) {
      // alignment is non-null here, unlike in AlignParams: a null value fails the cast instead of
      // being stored.
      0 -> (instance as MaskViewProps).alignment = value as ContentAlignment
      // At run time the cast checks only that value is a List; map keys and values are not
      // inspected here, so a wrong element type fails later, when an element is read.
      1 -> (instance as MaskViewProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }
}
