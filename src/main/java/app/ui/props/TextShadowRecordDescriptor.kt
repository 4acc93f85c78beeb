/*
 * Exposes TextShadowRecord to the schema layer and acts as the PropertyAccessor that its four
 * property entries point back to. Color, offsetX, offsetY and blurRadius are therefore read and
 * written through this object by index 0 to 3. Each property carries a PropertyAnnotation instance
 * and the class carries a ClassAnnotation, both with empty argument maps. The function list also
 * names toComposeShadow.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import android.graphics.Color
import expo.modules.ui.TextShadowRecord
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.FunctionDescriptor
import app.schema.ClassDescriptor
import app.schema.PropertyDescriptor
import app.schema.PropertyAccessor
import app.schema.TypeFactory
import app.schema.Visibility

/**
 * The index given to each PropertyDescriptor entry is the index the get and set methods switch on, so entries and
 * branches must stay in step.
 */
object TextShadowRecordDescriptor : PropertyAccessor {
  /**
   * The FunctionDescriptor list names the public methods, including component1 to component4 for the four
   * properties.
   */
  val descriptor: ClassDescriptor = ClassDescriptor(
    TextShadowRecord::class.java,
    arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
    arrayOf(
      PropertyDescriptor(
        "color",
        Visibility.PUBLIC,
        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        TypeFactory.a(
          Color::class.java,
          true,
          null,
        ),
        0,
        this,
      ),
      PropertyDescriptor(
        "offsetX",
        Visibility.PUBLIC,
        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        TypeFactory.f,
        1,
        this,
      ),
      PropertyDescriptor(
        "offsetY",
        Visibility.PUBLIC,
        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        TypeFactory.f,
        2,
        this,
      ),
      PropertyDescriptor(
        "blurRadius",
        Visibility.PUBLIC,
        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        TypeFactory.f,
        3,
        this,
      ),
    ),
    arrayOf(
      FunctionDescriptor("toComposeShadow", Visibility.PUBLIC),
      FunctionDescriptor("component1", Visibility.PUBLIC),
      FunctionDescriptor("component2", Visibility.PUBLIC),
      FunctionDescriptor("component3", Visibility.PUBLIC),
      FunctionDescriptor("component4", Visibility.PUBLIC),
      FunctionDescriptor("copy", Visibility.PUBLIC),
      FunctionDescriptor("toString", Visibility.PUBLIC),
      FunctionDescriptor("hashCode", Visibility.PUBLIC),
      FunctionDescriptor("equals", Visibility.PUBLIC),
    ),
  )

  /**
   * Every branch casts instance to TextShadowRecord, so an instance of another type throws
   * ClassCastException. An index above 3 or below 0 throws IndexOutOfBoundsException with the
   * index as its message.
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    0 -> (instance as TextShadowRecord).color
    1 -> (instance as TextShadowRecord).offsetX
    2 -> (instance as TextShadowRecord).offsetY
    // Index 3 is blurRadius. Because the setter assigns a Float? here, the value read can be null.
    3 -> (instance as TextShadowRecord).blurRadius
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Each branch casts value to the property's nullable type before assigning it, so null clears a
   * property. A Double passed for offsetX, for example, throws ClassCastException rather than
   * being converted.
   */
  override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when (index) {
      // Index 0 accepts only an android.graphics.Color or null, matching the entry built with
      // TypeFactory.a for Color.
      0 -> (instance as TextShadowRecord).color = value as Color?
      1 -> (instance as TextShadowRecord).offsetX = value as Float?
      2 -> (instance as TextShadowRecord).offsetY = value as Float?
      3 -> (instance as TextShadowRecord).blurRadius = value as Float?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
