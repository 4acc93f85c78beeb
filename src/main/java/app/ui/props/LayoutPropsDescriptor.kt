/*
 * Gives the schema layer read and write access by index to the seven properties of LayoutProps,
 * along with a ClassDescriptor that describes them. The companion builds the descriptor once and
 * pairs each property name and type with an integer id and one shared accessor instance. The
 * getter and setter map that same id back to the concrete property. Ids 0 to 6 must stay in the
 * same order in the descriptor, the getter and the setter, because they are matched to each other
 * only by number.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.TypeMarker
import app.schema.Visibility
import app.codec.BooleanCodec as PropsAnnotation
import expo.modules.kotlin.types.Either
import expo.modules.ui.FloatingToolbarExitAlwaysScrollBehavior
import expo.modules.ui.LayoutProps
import expo.modules.ui.convertibles.ContentAlignment
import expo.modules.ui.convertibles.HorizontalAlignment
import expo.modules.ui.convertibles.HorizontalArrangementCustom
import expo.modules.ui.convertibles.HorizontalArrangementDefault
import expo.modules.ui.convertibles.VerticalAlignment
import expo.modules.ui.convertibles.VerticalArrangementCustom
import expo.modules.ui.convertibles.VerticalArrangementDefault

class LayoutPropsDescriptor : PropertyAccessor {
  /**
   * Casts obj to LayoutProps and returns the property for the id; for example id 4 gives
   * contentAlignment. An id outside 0 to 6 throws IndexOutOfBoundsException with the id as its
   * message, and a null or differently typed obj makes the cast throw.
   */
  override fun `__pika$PropertyGet`(obj: Any?, propertyId: Int): Any? {
    return when (propertyId) {
      0 -> (obj as LayoutProps).horizontalArrangement
      1 -> (obj as LayoutProps).verticalArrangement
      2 -> (obj as LayoutProps).horizontalAlignment
      3 -> (obj as LayoutProps).verticalAlignment
      4 -> (obj as LayoutProps).contentAlignment
      5 -> (obj as LayoutProps).floatingToolbarExitAlwaysScrollBehavior
      6 -> (obj as LayoutProps).modifiers
      else -> throw IndexOutOfBoundsException(propertyId.toString())
    }
  }

  /**
   * Writes value using the same id mapping as the getter. Ids 0 to 5 accept null because their
   * target types are nullable, but id 6 casts to a non-null List, so a null value there throws.
   * Casts to generic types check only the raw class at run time, so wrong type arguments are not
   * caught here.
   */
  override fun `__pika$PropertySet`(obj: Any?, propertyId: Int, value: Any?) {
    when (propertyId) {
      0 -> (obj as LayoutProps).horizontalArrangement = value as Either<HorizontalArrangementDefault,
              HorizontalArrangementCustom>?
      1 -> (obj as LayoutProps).verticalArrangement = value as Either<VerticalArrangementDefault,
              VerticalArrangementCustom>?
      2 -> (obj as LayoutProps).horizontalAlignment = value as HorizontalAlignment?
      3 -> (obj as LayoutProps).verticalAlignment = value as VerticalAlignment?
      4 -> (obj as LayoutProps).contentAlignment = value as ContentAlignment?
      5 -> (obj as LayoutProps).floatingToolbarExitAlwaysScrollBehavior = value as FloatingToolbarExitAlwaysScrollBehavior?
      6 -> (obj as LayoutProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(propertyId.toString())
    }
  }

  companion object {
    // Reflection metadata: class annotation, property types with nullability, and public functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      // One accessor instance serves every PropertyDescriptor, and each descriptor passes its own
      // id back into it.
      val __props = LayoutPropsDescriptor()
      // The class carries a single PropsAnnotation with no arguments.
      val __a = AnnotationInstance(PropsAnnotation::class.java, emptyMap())
      val __cr = LayoutProps::class.java
      // Each PropertyDescriptor gives a name, a visibility, an empty annotation list, a type
      // marker whose boolean flag marks nullability, and the id used by the getter and setter. For
      // example, horizontalArrangement (id 0) is a nullable Either of two non-null arrangement
      // types, and modifiers (id 6) is a non-null List of non-null Maps from a star key to
      // nullable Any. The function list names component1 to component7, copy, toString, hashCode
      // and equals.
      ClassDescriptor(__cr, arrayOf(__a), arrayOf(PropertyDescriptor("horizontalArrangement", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(Either::class.java, true, listOf<TypeMarker>(TypeFactory.typeOf(HorizontalArrangementDefault::class.java, false, null), TypeFactory.typeOf(HorizontalArrangementCustom::class.java, false, null))), 0, __props), PropertyDescriptor("verticalArrangement", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(Either::class.java, true, listOf<TypeMarker>(TypeFactory.typeOf(VerticalArrangementDefault::class.java, false, null), TypeFactory.typeOf(VerticalArrangementCustom::class.java, false, null))), 1, __props), PropertyDescriptor("horizontalAlignment", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(HorizontalAlignment::class.java, true, null), 2, __props), PropertyDescriptor("verticalAlignment", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(VerticalAlignment::class.java, true, null), 3, __props), PropertyDescriptor("contentAlignment", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(ContentAlignment::class.java, true, null), 4, __props), PropertyDescriptor("floatingToolbarExitAlwaysScrollBehavior", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(FloatingToolbarExitAlwaysScrollBehavior::class.java, true, null), 5, __props), PropertyDescriptor("modifiers", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(List::class.java, false, listOf<TypeMarker>(TypeFactory.parameterizedTypeOf(Map::class.java, false, listOf<TypeMarker>(TypeFactory.star, TypeFactory.typeOf(Any::class.java, true, null))))), 6, __props)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("component6", Visibility.PUBLIC), FunctionDescriptor("component7", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }
  }
}
