/*
 * Describes the two properties of ChipBorder for the app.schema layer and reads or writes them by
 * index. The descriptor is built when the object initializes. Each PropertyDescriptor carries its
 * index and this accessor, and the get and set methods map that index back to a field.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.TypeDescriptor as KotlinType
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ChipBorder
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation

object ChipBorderAccessor : PropertyAccessor {
  @JvmField
  val descriptor = run {
    // Properties get consecutive indices in declaration order; the accessors below switch on them.
    var PROP_COUNTER = 0

    fun prop(
      name: String,
      kotlinType: KotlinType,
      annotations: Array<AnnotationInstance> = emptyArray(),
    ) = PropertyDescriptor(name, Visibility.PUBLIC, annotations, kotlinType, PROP_COUNTER++, this@ChipBorderAccessor)

    // Declared first, so width gets index 0 and color gets index 1. Reordering these calls changes
    // the indices that the when branches must match.
    val width =
      prop("width", TypeFactory.floatType, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())))
    val color =
      prop("color", TypeFactory.typeOf(Color::class.java, isNullable = true, null), arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())))

    ClassDescriptor(
      ChipBorder::class.java,
      arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
      arrayOf(width, color),
      emptyArray(),
    )
  }

  /**
   * Any index other than 0 or 1 throws IndexOutOfBoundsException with the index as its message. An
   * obj that is not a ChipBorder fails at the cast.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> (obj as ChipBorder).width
    1 -> (obj as ChipBorder).color
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> { (obj as ChipBorder).width = value as Float }
      // Only color accepts null. A null value for width fails the Float cast.
      1 -> { (obj as ChipBorder).color = value as Color? }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
