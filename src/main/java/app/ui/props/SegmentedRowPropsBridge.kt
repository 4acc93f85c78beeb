/*
 * Lets generic schema code read and write the modifiers property of
 * SingleChoiceSegmentedButtonRowProps by numeric index. It also publishes a ClassDescriptor that
 * ties that index to the property's name, type and this accessor. Callers take a
 * PropertyDescriptor from the descriptor and pass its index, with the props object, to the get or
 * set method.
 */
package app.ui.props

import app.codec.BooleanCodec
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SingleChoiceSegmentedButtonRowProps

public class SegmentedRowPropsBridge : PropertyAccessor {
  /**
   * Only index 0 exists; any other index throws IndexOutOfBoundsException with the index as its
   * message, and an object that is not a props instance fails the cast.
   */
  public override fun `__pika$PropertyGet`(o: Any?, i: Int): Any? = when (i) {
    0 -> (o as SingleChoiceSegmentedButtonRowProps).modifiers
    else -> throw IndexOutOfBoundsException(i.toString())
  }

  /**
   * List element types are erased at runtime, so a list holding the wrong kind of maps is accepted
   * here and fails only when its entries are read.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `__pika$PropertySet`(o: Any?, i: Int, o1: Any?) {
    when (i) {
      0 -> (o as SingleChoiceSegmentedButtonRowProps).modifiers = o1 as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(i.toString())
    }
  }

  public companion object {
    /**
     * The index 0 given below must match the branch in both accessor methods.
     */
    @JvmField
    public val descriptor: ClassDescriptor = ClassDescriptor(
      clazz = SingleChoiceSegmentedButtonRowProps::class.java,
      annotations = arrayOf(
        AnnotationInstance(BooleanCodec::class.java, emptyMap()),
      ),
      properties = arrayOf(
        PropertyDescriptor(
          name = "modifiers",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyAnnotationInstanceArray,
          type = TypeFactory.collectionOf(java.util.List::class.java, isNullable = false, subtypes = listOf(TypeFactory.collectionOf(java.util.Map::class.java, isNullable = false, subtypes = listOf(TypeFactory.stringType, TypeFactory.typeOf(Any::class.java, isNullable = true, descriptor = null))))),
          index = 0,
          accessor = SegmentedRowPropsBridge(),
        ),
      ),
      functions = arrayOf(
        FunctionDescriptor("component1", Visibility.PUBLIC),
        FunctionDescriptor("copy", Visibility.PUBLIC),
        FunctionDescriptor("toString", Visibility.PUBLIC),
        FunctionDescriptor("hashCode", Visibility.PUBLIC),
        FunctionDescriptor("equals", Visibility.PUBLIC),
      ),
    )
  }
}
