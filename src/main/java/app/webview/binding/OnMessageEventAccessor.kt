/*
 * Gives schema code index-based get and set access to the three string fields of an
 * OnMessageEvent. The companion builds the ClassDescriptor once. In it, title, url and data carry
 * indexes 0, 1 and 2 and share a single accessor instance, and the getter and setter dispatch on
 * those indexes. Reordering or adding a property means updating the descriptor and both when
 * blocks together.
 */
package app.webview.binding

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.webview.OnMessageEvent
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class OnMessageEventAccessor : PropertyAccessor {
  companion object {
    // Reflection metadata: class annotations, properties and generated functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      // Created before the descriptor so every PropertyDescriptor can reference the same accessor.
      val accessor = OnMessageEventAccessor()
      ClassDescriptor(
        OnMessageEvent::class.java,
        arrayOf(
          AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
        ),
        arrayOf(
          PropertyDescriptor(
            "title",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.string,
            0,
            accessor,
          ),
          PropertyDescriptor(
            "url",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.string,
            1,
            accessor,
          ),
          PropertyDescriptor(
            "data",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.string,
            2,
            accessor,
          ),
        ),
        arrayOf(
          FunctionDescriptor("component1", Visibility.PUBLIC),
          FunctionDescriptor("component2", Visibility.PUBLIC),
          FunctionDescriptor("component3", Visibility.PUBLIC),
          FunctionDescriptor("copy", Visibility.PUBLIC),
          FunctionDescriptor("toString", Visibility.PUBLIC),
          FunctionDescriptor("hashCode", Visibility.PUBLIC),
          FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
      )
    }
  }

  /**
   * Index 1 yields url, for example. Indexes outside 0..2, negatives included, throw
   * IndexOutOfBoundsException carrying the index.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when(index) {
    0 -> (receiver as OnMessageEvent).title
    1 -> (receiver as OnMessageEvent).url
    2 -> (receiver as OnMessageEvent).data
    else -> throw IndexOutOfBoundsException("$index")
  }

  override fun `__pika$PropertySet`(
    receiver: Any?,
    index: Int,
    value: Any?,
  ) {
    // The non-null String casts make a null value fail, so none of the three fields can be cleared
    // here. Any other type throws ClassCastException.
    when(index) {
      0 -> (receiver as OnMessageEvent).title = value as String
      1 -> (receiver as OnMessageEvent).url = value as String
      2 -> (receiver as OnMessageEvent).data = value as String
      else -> throw IndexOutOfBoundsException("$index")
    }
  }
}
