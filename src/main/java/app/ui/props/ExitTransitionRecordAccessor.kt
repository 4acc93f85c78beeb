/*
 * Describes ExitTransitionRecord and reads or writes its fields by index, in the same shape as the
 * enter transition accessor. Index 0 is the non-null ExitTransitionType, and indices 1 to 4 are
 * nullable Float targets for alpha, offset X, offset Y and scale. A caller looks up a property in
 * descriptor, takes its index, and passes it with the record to the get or set method. The
 * accessor field is this object for every property.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ExitTransitionRecord
import expo.modules.ui.ExitTransitionType

object ExitTransitionRecordAccessor : PropertyAccessor {
  /**
   * Each of the five properties carries a PropertyAnnotation with no arguments, and the class a
   * ClassAnnotation. The functions list names the five componentN functions plus copy, toString,
   * hashCode and equals, by name and visibility only.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    clazz = ExitTransitionRecord::class.java,
    annotations = arrayOf(
      AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "type",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.classType(ExitTransitionType::class.java, false, null),
        index = 0,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "targetAlpha",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
        index = 1,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "targetOffsetX",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
        index = 2,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "targetOffsetY",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
        index = 3,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "targetScale",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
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
    // Index 0 returns the ExitTransitionType; indices 1 to 4 may return null when a target is
    // unset. A wrong obj class throws ClassCastException on any branch.
    0 -> (obj as ExitTransitionRecord).type
    1 -> (obj as ExitTransitionRecord).targetAlpha
    2 -> (obj as ExitTransitionRecord).targetOffsetX
    3 -> (obj as ExitTransitionRecord).targetOffsetY
    4 -> (obj as ExitTransitionRecord).targetScale
    else -> throw IndexOutOfBoundsException(propertyIndex.toString())
  }

  /**
   * Numbers outside 0 to 4 reach else and throw IndexOutOfBoundsException carrying the index,
   * without touching obj.
   */
  override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // A null type fails this cast because the field is non-null; only an ExitTransitionType
      // instance is accepted.
      0 -> (obj as ExitTransitionRecord).type = value as ExitTransitionType
      // Float? accepts null, which clears the target; a boxed Double such as 0.5 fails the cast
      // rather than being converted.
      1 -> (obj as ExitTransitionRecord).targetAlpha = value as Float?
      2 -> (obj as ExitTransitionRecord).targetOffsetX = value as Float?
      3 -> (obj as ExitTransitionRecord).targetOffsetY = value as Float?
      4 -> (obj as ExitTransitionRecord).targetScale = value as Float?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
