/*
 * Exposes the four colour fields of AssistChipColors to the schema layer by numeric slot. The
 * companion builds one ClassDescriptor that lists the properties in slot order 0 to 3, and every
 * property points back at a single shared accessor instance. The get and set methods below switch
 * on those same slot numbers. Adding, removing or reordering a property means changing the
 * descriptor array and both when blocks together.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.AssistChipColors
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance

class AssistChipColorsDescriptor : PropertyAccessor {
  companion object {
    @JvmStatic
public val descriptor: ClassDescriptor = run {
      val accessorobj = AssistChipColorsDescriptor()
      // The true passed to typeOf matches the Color? cast in the setter, so null is allowed in
      // every slot, and the trailing null supplies no nested descriptor for Color.
      val containerColorProperty = PropertyDescriptor("containerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.typeOf(Color::class.java, true, null), 0, accessorobj)
      val labelColorProperty = PropertyDescriptor("labelColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.typeOf(Color::class.java, true, null), 1, accessorobj)
      val leadingIconContentColorProperty = PropertyDescriptor("leadingIconContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.typeOf(Color::class.java, true, null), 2, accessorobj)
      val trailingIconContentColorProperty = PropertyDescriptor("trailingIconContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.typeOf(Color::class.java, true, null), 3, accessorobj)
      // No function descriptors are listed for this class, unlike the props descriptors beside it.
      ClassDescriptor(AssistChipColors::class.java, arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())), arrayOf(containerColorProperty, labelColorProperty, leadingIconContentColorProperty, trailingIconContentColorProperty), TypeDescriptors.emptyDescriptors)
    }

  }
  // Properties are addressed by their index in the descriptor
  public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
    // An instance of any other type fails the cast and throws before anything is read; index 2,
    // for example, returns leadingIconContentColor.
    return when(index) {
      0 -> (instance as AssistChipColors).containerColor
      1 -> (instance as AssistChipColors).labelColor
      2 -> (instance as AssistChipColors).leadingIconContentColor
      3 -> (instance as AssistChipColors).trailingIconContentColor
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  public override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when(index) {
      // Every slot casts to Color?, so null clears a colour, while a value of any other type
      // throws ClassCastException.
      0 -> (instance as AssistChipColors).containerColor = value as Color?
      1 -> (instance as AssistChipColors).labelColor = value as Color?
      2 -> (instance as AssistChipColors).leadingIconContentColor = value as Color?
      3 -> (instance as AssistChipColors).trailingIconContentColor = value as Color?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
