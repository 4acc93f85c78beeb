/*
 * Describes CheckboxProps to the schema layer and reads or writes its five fields by number. Each
 * PropertyDescriptor records a name, a type, an index and this object as accessor. A caller that
 * finds a property in the descriptor can pass its index, with the props object, to the get or set
 * method here. The colors property links to CheckboxColorsDescriptor.descriptor so its nested
 * value can be described in turn. The index in each PropertyDescriptor must match the branch with
 * the same number in both methods; moving one without the others sends reads and writes to the
 * wrong field.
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
import expo.modules.ui.CheckboxColors
import expo.modules.ui.CheckboxProps

object CheckboxPropsAccessor : PropertyAccessor {
  @JvmField
  val descriptor = ClassDescriptor(
    clazz = CheckboxProps::class.java,
    annotations = arrayOf(
      AnnotationInstance(
        type = BooleanCodec::class.java,
        arguments = emptyMap(),
      ),
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "value",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.booleanType,
        index = 0,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "enabled",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.booleanType,
        index = 1,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "nativeClickable",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.booleanType,
        index = 2,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "colors",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.classType(
          CheckboxColors::class.java,
          false,
          CheckboxColorsDescriptor.descriptor,
        ),
        index = 3,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "modifiers",
        visibility = Visibility.PUBLIC,
        annotations = TypeDescriptors.emptyAnnotations,
        type = TypeFactory.parameterizedType(
          List::class.java,
          false,
          listOf(
            TypeFactory.parameterizedType(
              Map::class.java,
              false,
              listOf(
                TypeFactory.stringType,
                TypeFactory.classType(
                  Any::class.java,
                  true,
                  null,
                ),
              ),
            ),
          ),
        ),
        index = 4,
        accessor = this,
      ),
    ),
    functions = arrayOf(
      FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component5", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
    ),
  )

  // Indices follow the order of declaredProperties.
  override fun `__pika$PropertyGet`(obj: Any?, propertyIndex: Int): Any? = when (propertyIndex) {
    // Every branch casts obj first, so an object of another class throws ClassCastException; an
    // index such as 5 or -1 reaches else and throws with the index as its message.
    0 -> (obj as CheckboxProps).value
    1 -> (obj as CheckboxProps).enabled
    2 -> (obj as CheckboxProps).nativeClickable
    3 -> (obj as CheckboxProps).colors
    4 -> (obj as CheckboxProps).modifiers
    else -> throw IndexOutOfBoundsException(propertyIndex.toString())
  }

  override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // A null value fails the non-null Boolean cast, so value, enabled and nativeClickable can
      // never be cleared through this method.
      0 -> (obj as CheckboxProps).value = value as Boolean
      1 -> (obj as CheckboxProps).enabled = value as Boolean
      2 -> (obj as CheckboxProps).nativeClickable = value as Boolean
      3 -> (obj as CheckboxProps).colors = value as CheckboxColors
      // Only the List itself is checked at runtime; the Map, String and Any? arguments are erased,
      // so a list holding other elements is stored without error.
      4 -> (obj as CheckboxProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
