/*
 * Describes AlignParams to the app.schema layer and reads or writes its single property,
 * alignment, by numeric index. The descriptor is built once, when the object is initialized. It
 * holds one class annotation, one property at index 0 typed as a nullable AlignmentType, and the
 * names of the data-class functions. The get and set methods below switch on that same index, so
 * the index in the descriptor and the branch number must stay equal.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory.typeOf
import app.schema.Visibility
import expo.modules.ui.AlignParams
import expo.modules.ui.convertibles.AlignmentType

object AlignParamsAccessor : PropertyAccessor {
  // Reflection metadata: class annotations, indexed properties and generated data-class functions
  val descriptor: ClassDescriptor = run {
    val T = AlignParams::class.java
    val A0 = arrayOf(AnnotationInstance(ClassAnnotation::class.java, mapOf()))
    val F0 = AnnotationInstance(PropertyAnnotation::class.java, mapOf())
    val F = arrayOf(F0)

    val R0 = typeOf(AlignmentType::class.java, true, null)

    // Each descriptor carries this accessor together with index 0, which is the value the when
    // branches below switch on.
    val fields = arrayOf(PropertyDescriptor("alignment", Visibility.PUBLIC, F, R0, 0, this))

    val F1 = FunctionDescriptor("component1", Visibility.PUBLIC)
    val F2 = FunctionDescriptor("copy", Visibility.PUBLIC)
    val F3 = FunctionDescriptor("toString", Visibility.PUBLIC)
    val F4 = FunctionDescriptor("hashCode", Visibility.PUBLIC)
    val F5 = FunctionDescriptor("equals", Visibility.PUBLIC)
    val functions = arrayOf(F1, F2, F3, F4, F5)

    ClassDescriptor(T, A0, fields, functions)
  }

  override fun `__pika$PropertyGet`(instance: Any?, fieldId: Int): Any? {
    return when (fieldId) {
      0 -> (instance as AlignParams).alignment
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any?, fieldId: Int, value: Any?) {
    when (fieldId) {
      // Null is accepted because the cast is to AlignmentType?, matching the true flag passed to
      // typeOf for R0; a value of any other type throws ClassCastException.
      0 -> (instance as AlignParams).alignment = value as AlignmentType?
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }
}
