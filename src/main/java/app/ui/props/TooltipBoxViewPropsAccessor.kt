/*
 * Builds one descriptor for TooltipBoxViewProps, listing one class annotation, five typed
 * properties and nine function names. Each PropertyDescriptor carries its index and this object as
 * its accessor, so a caller holding a descriptor passes that index back into PropertyGet or
 * PropertySet. The indices 0 to 4 in the descriptor array must stay in step with the when branches
 * below.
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
import expo.modules.ui.TooltipBoxViewProps

/**
 * Reflection accessor for [TooltipBoxViewProps]: describes its properties and reads or writes them by index.
 */
object TooltipBoxViewPropsAccessor : PropertyAccessor {
  /**
   * JvmField exposes this as a static field. Only hasAction is given a nullable boolean type.
   * modifiers is described as a non-nullable List of String-keyed Maps with Any values, matching
   * the setter's cast.
   */
  @JvmField
  val descriptor: ClassDescriptor = ClassDescriptor(
    TooltipBoxViewProps::class.java,
    arrayOf(
        AnnotationInstance(BooleanCodec::class.java, emptyMap<String, Any?>())
    ),
    arrayOf(
        PropertyDescriptor(
            "isPersistent",
            Visibility.PUBLIC,
            TypeDescriptors.NO_ANNOTATIONS,
            TypeFactory.booleanType,
            0,
            this
        ),
        PropertyDescriptor(
            "hasAction",
            Visibility.PUBLIC,
            TypeDescriptors.NO_ANNOTATIONS,
            TypeFactory.nullableBooleanType,
            1,
            this
        ),
        PropertyDescriptor(
            "enableUserInput",
            Visibility.PUBLIC,
            TypeDescriptors.NO_ANNOTATIONS,
            TypeFactory.booleanType,
            2,
            this
        ),
        PropertyDescriptor(
            "focusable",
            Visibility.PUBLIC,
            TypeDescriptors.NO_ANNOTATIONS,
            TypeFactory.booleanType,
            3,
            this
        ),
        PropertyDescriptor(
            "modifiers",
            Visibility.PUBLIC,
            TypeDescriptors.NO_ANNOTATIONS,
            TypeFactory.collectionType(
              List::class.java, false,
              listOf(
                  TypeFactory.collectionType(
                      Map::class.java, false,
                      listOf(
                          TypeFactory.stringType,
                          TypeFactory.classType(Any::class.java, true, null)
                      )
                  )
              )
          ),
            4,
            this
        )
    ),
    arrayOf(
        FunctionDescriptor("component1", Visibility.PUBLIC),
        FunctionDescriptor("component2", Visibility.PUBLIC),
        FunctionDescriptor("component3", Visibility.PUBLIC),
        FunctionDescriptor("component4", Visibility.PUBLIC),
        FunctionDescriptor("component5", Visibility.PUBLIC),
        FunctionDescriptor("copy", Visibility.PUBLIC),
        FunctionDescriptor("toString", Visibility.PUBLIC),
        FunctionDescriptor("hashCode", Visibility.PUBLIC),
        FunctionDescriptor("equals", Visibility.PUBLIC)
     )
  )

  /**
   * Each branch casts o, so a receiver of another type fails with ClassCastException. An index
   * outside 0 to 4, such as 5, throws IndexOutOfBoundsException with the message "5".
   */
  override fun `__pika$PropertyGet`(o: Any?, i: Int): Any? {
    return when (i) {
      0 -> (o as TooltipBoxViewProps).isPersistent
      1 -> (o as TooltipBoxViewProps).hasAction
      2 -> (o as TooltipBoxViewProps).enableUserInput
      3 -> (o as TooltipBoxViewProps).focusable
      4 -> (o as TooltipBoxViewProps).modifiers
      else -> throw IndexOutOfBoundsException(i.toString())
    }
  }

  /**
   * Needed because the cast for index 4 names generic element types that the runtime cannot check.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(o: Any?, i: Int, value: Any?) {
    when (i) {
      // A null value fails this cast, as it does for indices 2 and 3. Only index 1 accepts null.
      0 -> (o as TooltipBoxViewProps).isPersistent = value as Boolean
      1 -> (o as TooltipBoxViewProps).hasAction = value as Boolean?
      2 -> (o as TooltipBoxViewProps).enableUserInput = value as Boolean
      3 -> (o as TooltipBoxViewProps).focusable = value as Boolean
      // Only the List itself is checked here. A list holding non-Map elements is stored as is and
      // fails later, where an element is read as a Map.
      4 -> (o as TooltipBoxViewProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(i.toString())
    }
  }
}
