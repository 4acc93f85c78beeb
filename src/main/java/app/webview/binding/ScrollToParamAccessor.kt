/*
 * Exposes the x, y and animated values of a ScrollToParam to the schema layer through numbered get
 * and set calls. The companion builds its ClassDescriptor once, giving x index 0 and y index 1 as
 * doubles and animated index 2 as a boolean, all served by one accessor instance. The getter and
 * setter switch on the same numbers, so the descriptor and both when blocks must change together.
 */
package app.webview.binding

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.webview.ScrollToParam
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

class ScrollToParamAccessor : PropertyAccessor {
  companion object {
    // Reflection metadata: class annotations, properties and generated functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      // Built first so each PropertyDescriptor can refer to it.
      val accessor = ScrollToParamAccessor()
      ClassDescriptor(
        ScrollToParam::class.java,
        arrayOf(
          AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
        ),
        arrayOf(
          PropertyDescriptor(
            "x",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.double,
            0,
            accessor,
          ),
          PropertyDescriptor(
            "y",
            Visibility.PUBLIC,
            arrayOf(
              AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
            ),
            TypeFactory.double,
            1,
            accessor,
          ),
          PropertyDescriptor(
            "animated",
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
   * Numeric results come back boxed, so an x of 12.5 returns a Double 12.5 as Any?.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when(index) {
    0 -> (receiver as ScrollToParam).x
    1 -> (receiver as ScrollToParam).y
    2 -> (receiver as ScrollToParam).animated
    else -> throw IndexOutOfBoundsException("$index")
  }

  override fun `__pika$PropertySet`(
    receiver: Any?,
    index: Int,
    value: Any?,
  ) {
    when(index) {
      // The cast requires a boxed Double: passing Int 12 throws ClassCastException, so callers
      // must supply 12.0. A null value also fails.
      0 -> (receiver as ScrollToParam).x = value as Double
      1 -> (receiver as ScrollToParam).y = value as Double
      // animated accepts only a Boolean, with no conversion from numbers or strings.
      2 -> (receiver as ScrollToParam).animated = value as Boolean
      else -> throw IndexOutOfBoundsException("$index")
    }
  }
}
