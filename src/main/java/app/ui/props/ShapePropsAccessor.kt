/*
 * Describes ShapeProps to the app.schema layer and reads or writes its nine properties by index 0
 * to 8. The descriptor is built once, at object initialization. It pairs each property name with
 * its type, the shared AnnotationDefaults.properties annotations, its index and this accessor. It
 * also lists one componentN per property plus copy, toString, hashCode and equals. Get and set
 * switch on the same indices, casting the instance to ShapeProps and, for set, the value to the
 * property's Kotlin type. So the descriptor order, the when branches and the casts must change
 * together.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.TypeDescriptors as AnnotationDefaults
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory.collectionOf
import app.schema.TypeFactory.floatType
import app.schema.TypeFactory.intType
import app.schema.TypeFactory.stringType
import app.schema.TypeFactory.typeOf
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.CornerRadii
import expo.modules.ui.ShapeProps
import expo.modules.ui.ShapeType

object ShapePropsAccessor : PropertyAccessor {
  // Reflection metadata: class annotations, indexed properties and generated data-class functions
  val descriptor: ClassDescriptor = run {
    val T = ShapeProps::class.java
    val A0 = arrayOf(AnnotationInstance(BooleanCodec::class.java, mapOf()))
    // One annotation array is shared by all nine property descriptors, instead of each property
    // building its own as AlignParams does.
    val F = AnnotationDefaults.properties

    val R0 = floatType
    val R1 = floatType
    val R2 = intType
    val R3 = floatType
    val R4 = floatType
    // cornerRadii is the only type here that links a nested descriptor,
    // CornerRadiiDescriptor.descriptor; the other class types pass null. Its true flag lines up
    // with the CornerRadii? cast in the setter.
    val R5 = typeOf(CornerRadii::class.java, true, CornerRadiiDescriptor.descriptor)
    val R6 = typeOf(ShapeType::class.java, false, null)
    // Color is android.graphics.Color and is flagged true, matching the nullable Color? cast in
    // the setter.
    val R7 = typeOf(Color::class.java, true, null)
    val R8 = collectionOf(List::class.java, false, listOf(collectionOf(Map::class.java, false, listOf(stringType, typeOf(Any::class.java, true, null)))))

    // The position of each entry in this array equals the index it is given, from 0 for
    // cornerRounding to 8 for modifiers.
    val fields =
      arrayOf(
        PropertyDescriptor("cornerRounding", Visibility.PUBLIC, F, R0, 0, this),
        PropertyDescriptor("smoothing", Visibility.PUBLIC, F, R1, 1, this),
        PropertyDescriptor("verticesCount", Visibility.PUBLIC, F, R2, 2, this),
        PropertyDescriptor("innerRadius", Visibility.PUBLIC, F, R3, 3, this),
        PropertyDescriptor("radius", Visibility.PUBLIC, F, R4, 4, this),
        PropertyDescriptor("cornerRadii", Visibility.PUBLIC, F, R5, 5, this),
        PropertyDescriptor("type", Visibility.PUBLIC, F, R6, 6, this),
        PropertyDescriptor("color", Visibility.PUBLIC, F, R7, 7, this),
        PropertyDescriptor("modifiers", Visibility.PUBLIC, F, R8, 8, this),
      )

    // component1 to component9 mirror the nine properties in declaration order.
    val F1 = FunctionDescriptor("component1", Visibility.PUBLIC)
    val F2 = FunctionDescriptor("component2", Visibility.PUBLIC)
    val F3 = FunctionDescriptor("component3", Visibility.PUBLIC)
    val F4 = FunctionDescriptor("component4", Visibility.PUBLIC)
    val F5 = FunctionDescriptor("component5", Visibility.PUBLIC)
    val F6 = FunctionDescriptor("component6", Visibility.PUBLIC)
    val F7 = FunctionDescriptor("component7", Visibility.PUBLIC)
    val F8 = FunctionDescriptor("component8", Visibility.PUBLIC)
    val F9 = FunctionDescriptor("component9", Visibility.PUBLIC)
    val F10 = FunctionDescriptor("copy", Visibility.PUBLIC)
    val F11 = FunctionDescriptor("toString", Visibility.PUBLIC)
    val F12 = FunctionDescriptor("hashCode", Visibility.PUBLIC)
    val F13 = FunctionDescriptor("equals", Visibility.PUBLIC)
    val functions = arrayOf(F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13)

    ClassDescriptor(T, A0, fields, functions)
  }

  /**
   * Returns the property value boxed as Any?, for example fieldId 2 yields verticesCount as a
   * boxed Int. fieldId 9 or -1 throws IndexOutOfBoundsException("9") or ("-1").
   */
  override fun `__pika$PropertyGet`(instance: Any?, fieldId: Int): Any? {
    return when (fieldId) {
      0 -> (instance as ShapeProps).cornerRounding
      1 -> (instance as ShapeProps).smoothing
      2 -> (instance as ShapeProps).verticesCount
      3 -> (instance as ShapeProps).innerRadius
      4 -> (instance as ShapeProps).radius
      5 -> (instance as ShapeProps).cornerRadii
      6 -> (instance as ShapeProps).type
      7 -> (instance as ShapeProps).color
      8 -> (instance as ShapeProps).modifiers
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any?, fieldId: Int, value: Any?) {
    when (fieldId) {
      // The cast does no numeric conversion: an Int 1 or a Double 1.0 passed for cornerRounding
      // throws ClassCastException, and only a Float such as 1.0f is stored.
      0 -> (instance as ShapeProps).cornerRounding = value as Float
      1 -> (instance as ShapeProps).smoothing = value as Float
      2 -> (instance as ShapeProps).verticesCount = value as Int
      3 -> (instance as ShapeProps).innerRadius = value as Float
      4 -> (instance as ShapeProps).radius = value as Float
      // Only cornerRadii and color accept null; the other seven casts reject it.
      5 -> (instance as ShapeProps).cornerRadii = value as CornerRadii?
      6 -> (instance as ShapeProps).type = value as ShapeType
      7 -> (instance as ShapeProps).color = value as Color?
      8 -> (instance as ShapeProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(fieldId.toString())
    }
  }
}
