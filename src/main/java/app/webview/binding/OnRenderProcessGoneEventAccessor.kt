/*
 * Provides index-based reads and writes of an OnRenderProcessGoneEvent's url, title and didCrash
 * for the schema layer. Its descriptor, built once in the companion, assigns url 0, title 1 and
 * didCrash 2, which is the order the when blocks below follow, and points all three at one shared
 * accessor. The indexes belong to this class only: here url is 0, whereas in
 * OnMessageEventAccessor title is 0.
 */
package app.webview.binding

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.webview.OnRenderProcessGoneEvent
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class OnRenderProcessGoneEventAccessor : PropertyAccessor {
  companion object {
    // Reflection metadata: class annotations, properties and generated functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      val accessor = OnRenderProcessGoneEventAccessor()
      // The function descriptors carry only a name and a visibility, with no link to the accessor.
      ClassDescriptor(
        OnRenderProcessGoneEvent::class.java,
        arrayOf(
          AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
        ),
        arrayOf(
          PropertyDescriptor(
            "url",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.string,
            0,
            accessor,
          ),
          PropertyDescriptor(
            "title",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.string,
            1,
            accessor,
          ),
          PropertyDescriptor(
            "didCrash",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.boolean,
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
   * An index of 3 or more, or below 0, throws IndexOutOfBoundsException whose message is the
   * index.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when(index) {
    0 -> (receiver as OnRenderProcessGoneEvent).url
    1 -> (receiver as OnRenderProcessGoneEvent).title
    // didCrash comes back boxed as a Boolean because the return type is Any?.
    2 -> (receiver as OnRenderProcessGoneEvent).didCrash
    else -> throw IndexOutOfBoundsException("$index")
  }

  override fun `__pika$PropertySet`(
    receiver: Any?,
    index: Int,
    value: Any?,
  ) {
    when(index) {
      0 -> (receiver as OnRenderProcessGoneEvent).url = value as String
      1 -> (receiver as OnRenderProcessGoneEvent).title = value as String
      // A Boolean value is required here: a null or a string such as "true" fails the cast rather
      // than being converted.
      2 -> (receiver as OnRenderProcessGoneEvent).didCrash = value as Boolean
      else -> throw IndexOutOfBoundsException("$index")
    }
  }
}
