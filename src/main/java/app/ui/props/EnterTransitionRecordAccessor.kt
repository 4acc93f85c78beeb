/*
 * Describes EnterTransitionRecord to the schema layer and gets or sets its five fields by index.
 * Index 0 is the non-null EnterTransitionType. Indices 1 to 4 are nullable Floats for
 * initialAlpha, the two offsets and initialScale, so a record can leave any of them unset. Each
 * PropertyDescriptor carries its index and this object as accessor, and that index must select the
 * same field in both when blocks below.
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
import expo.modules.ui.EnterTransitionRecord
import expo.modules.ui.EnterTransitionType

object EnterTransitionRecordAccessor : PropertyAccessor {
  /**
   * The class carries ClassAnnotation and every property carries PropertyAnnotation, all with
   * empty arguments. The five componentN entries pair with the five properties, alongside copy,
   * toString, hashCode and equals; only names and visibility are recorded, not signatures.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    clazz = EnterTransitionRecord::class.java,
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
        type = TypeFactory.classType(EnterTransitionType::class.java, false, null),
        index = 0,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "initialAlpha",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
        index = 1,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "initialOffsetX",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
        index = 2,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "initialOffsetY",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.nullableFloatType,
        index = 3,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "initialScale",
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
    // For example, propertyIndex 2 returns initialOffsetX as a Float? that may be null; obj is
    // cast on every branch, so a record of another class throws ClassCastException.
    0 -> (obj as EnterTransitionRecord).type
    1 -> (obj as EnterTransitionRecord).initialAlpha
    2 -> (obj as EnterTransitionRecord).initialOffsetX
    3 -> (obj as EnterTransitionRecord).initialOffsetY
    4 -> (obj as EnterTransitionRecord).initialScale
    else -> throw IndexOutOfBoundsException(propertyIndex.toString())
  }

  /**
   * The when is decided on propertyIndex first, so an index outside 0 to 4 throws
   * IndexOutOfBoundsException before obj or value is cast.
   */
  override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // type is non-null, so passing null here fails the cast.
      0 -> (obj as EnterTransitionRecord).type = value as EnterTransitionType
      // The Float? casts accept null, so indices 1 to 4 can be cleared; a Double or Int value
      // still fails, because the cast does not convert numbers.
      1 -> (obj as EnterTransitionRecord).initialAlpha = value as Float?
      2 -> (obj as EnterTransitionRecord).initialOffsetX = value as Float?
      3 -> (obj as EnterTransitionRecord).initialOffsetY = value as Float?
      4 -> (obj as EnterTransitionRecord).initialScale = value as Float?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
