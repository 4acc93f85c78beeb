/*
 * Exposes the single weight property of WeightParams through slot 0. The get and set methods
 * switch on that slot, and the descriptor's one PropertyDescriptor points at the shared accessor
 * with index 0. The class carries ClassAnnotation and weight carries PropertyAnnotation, both with
 * no arguments.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.WeightParams
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class WeightParamsAccessor : PropertyAccessor {
  /**
   * Only slot 0 exists, so any other index throws IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(obj: Any?, descIdx: Int): Any? {
    when (descIdx) {
      0 -> return (obj as WeightParams).weight
      else -> throw java.lang.IndexOutOfBoundsException(descIdx.toString())
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, descIdx: Int, value: Any?) {
    when (descIdx) {
      // Uses a non-null Float cast, so null or a boxed Double fails here with an exception.
      0 -> (obj as WeightParams).weight = value as Float
      else -> throw java.lang.IndexOutOfBoundsException(descIdx.toString())
    }
  }

  companion object {
    /**
     * Declared before descriptor so that it is already set when the PropertyDescriptor captures
     * it.
     */
    private val accessor = WeightParamsAccessor()

    /**
     * Unlike the other descriptors in this package, weight has its own annotation array in place
     * of TypeDescriptors.emptyTypes. The function list has one componentN entry for the one
     * property.
     */
    val descriptor = ClassDescriptor(
      clazz = WeightParams::class.java,
      annotations = arrayOf<AnnotationInstance>(
        AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
      ),
      properties = arrayOf<PropertyDescriptor>(
        PropertyDescriptor(
          name = "weight",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf<AnnotationInstance>(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
          ),
          type = TypeFactory.floatType,
          index = 0,
          accessor = accessor,
        ),
      ),
      functions = arrayOf<FunctionDescriptor>(
        FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
      ),
    )
  }
}
