/*
 * Exposes the four padding sides of a ContentPaddingRecord (start, top, end and bottom) for
 * reading and writing by integer index. It also describes them in a ClassDescriptor whose entries
 * name this object as their accessor. ButtonPropsAccessor uses that descriptor for its
 * contentPadding property, so the index order here is what callers working on the nested record
 * rely on.
 */
package ui.button

import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.button.ContentPaddingRecord
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation

// Index-based property access and class metadata for ContentPaddingRecord.
object ContentPaddingAccessor : PropertyAccessor {
  /**
   * Index 0 yields start and 3 yields bottom. An obj of another type throws ClassCastException,
   * and an index such as -1 throws IndexOutOfBoundsException with message "-1".
   */
  override fun `__pika$PropertyGet`(
    obj: Any,
    index: Int
  ): Any? =
    when (index) {
      0 -> (obj as ContentPaddingRecord).start
      1 -> (obj as ContentPaddingRecord).top
      2 -> (obj as ContentPaddingRecord).end
      3 -> (obj as ContentPaddingRecord).bottom
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  override fun `__pika$PropertySet`(
    obj: Any,
    index: Int,
    value: Any?
  ) {
    when (index) {
      // Each side is cast to Double?, so null clears that side, while an Int or Float value throws
      // ClassCastException rather than being widened.
      0 -> (obj as ContentPaddingRecord).start = value as Double?
      1 -> (obj as ContentPaddingRecord).top = value as Double?
      2 -> (obj as ContentPaddingRecord).end = value as Double?
      3 -> (obj as ContentPaddingRecord).bottom = value as Double?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The record gets a ClassAnnotation and lists no functions. Each property is tagged with a
   * PropertyAnnotation with no arguments and typed as TypeFactory.doubleType, in the same order as
   * the indexes used by the get and set branches.
   */
  val contentPaddingMetadata =
    ClassDescriptor(
      ContentPaddingRecord::class.java,
      arrayOf(
        AnnotationInstance(
          ClassAnnotation::class.java,
          emptyMap()
        )
      ),
      arrayOf(
        PropertyDescriptor(
          "start",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.doubleType,
          0,
          ContentPaddingAccessor
        ),
        PropertyDescriptor(
          "top",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.doubleType,
          1,
          ContentPaddingAccessor
        ),
        PropertyDescriptor(
          "end",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.doubleType,
          2,
          ContentPaddingAccessor
        ),
        PropertyDescriptor(
          "bottom",
          Visibility.PUBLIC,
          arrayOf(
            AnnotationInstance(
              PropertyAnnotation::class.java,
              emptyMap()
            )
          ),
          TypeFactory.doubleType,
          3,
          ContentPaddingAccessor
        )
      ),
      emptyArray()
    )
}
