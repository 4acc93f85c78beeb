/*
 * Lets schema code read and write the uri property of a DomWebViewSource by number instead of by
 * name. The companion builds one ClassDescriptor, which lists uri at index 0 with a nullable
 * string type and points at a shared accessor. The get and set methods then switch on that same
 * index, so the descriptor and both when blocks must stay in step.
 */
package app.webview.binding

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.webview.DomWebViewSource
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class DomWebViewSourceAccessor : PropertyAccessor {
  companion object {
    // Reflection metadata: class annotations, properties and generated functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      // One instance serves as the accessor for every property descriptor below.
      val accessor = DomWebViewSourceAccessor()
      ClassDescriptor(
        DomWebViewSource::class.java,
        arrayOf(
          AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
        ),
        arrayOf(
          PropertyDescriptor(
            "uri",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.nullableString,
            0,
            accessor,
          ),
        ),
        arrayOf(
          FunctionDescriptor("component1", Visibility.PUBLIC),
          FunctionDescriptor("copy", Visibility.PUBLIC),
          FunctionDescriptor("toString", Visibility.PUBLIC),
          FunctionDescriptor("hashCode", Visibility.PUBLIC),
          FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
      )
    }
  }

  /**
   * Any index other than 0 throws IndexOutOfBoundsException with the index as its message.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when(index) {
    0 -> (receiver as DomWebViewSource).uri
    else -> throw IndexOutOfBoundsException("$index")
  }

  override fun `__pika$PropertySet`(
    receiver: Any?,
    index: Int,
    value: Any?,
  ) {
    when(index) {
      // The nullable cast lets null clear uri. A non-String value throws ClassCastException, and
      // so does a receiver that is not a DomWebViewSource.
      0 -> (receiver as DomWebViewSource).uri = value as String?
      else -> throw IndexOutOfBoundsException("$index")
    }
  }
}
