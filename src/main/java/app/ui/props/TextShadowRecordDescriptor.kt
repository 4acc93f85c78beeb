package app.ui.props

import app.schema.PropertyAnnotation as a_2
import android.graphics.Color
import expo.modules.ui.TextShadowRecord
import app.schema.ClassAnnotation as K_2
import app.schema.AnnotationInstance as Z_2
import app.schema.FunctionDescriptor as f_2
import app.schema.ClassDescriptor as g_2
import app.schema.PropertyDescriptor as i_2
import app.schema.PropertyAccessor as j_2
import app.schema.TypeFactory as q_2
import app.schema.Visibility as r_2

/**
 * The index given to each i_2 entry is the index the get and set methods switch on, so entries and
 * branches must stay in step.
 */
object TextShadowRecordDescriptor : j_2 {
  /**
   * The f_2 list names the public methods, including component1 to component4 for the four
   * properties.
   */
  val descriptor: g_2 = g_2(
    TextShadowRecord::class.java,
    arrayOf(Z_2(K_2::class.java, emptyMap())),
    arrayOf(
      i_2(
        "color",
        r_2.PUBLIC,
        arrayOf(Z_2(a_2::class.java, emptyMap())),
        q_2.a(
          Color::class.java,
          true,
          null,
        ),
        0,
        this,
      ),
      i_2(
        "offsetX",
        r_2.PUBLIC,
        arrayOf(Z_2(a_2::class.java, emptyMap())),
        q_2.f,
        1,
        this,
      ),
      i_2(
        "offsetY",
        r_2.PUBLIC,
        arrayOf(Z_2(a_2::class.java, emptyMap())),
        q_2.f,
        2,
        this,
      ),
      i_2(
        "blurRadius",
        r_2.PUBLIC,
        arrayOf(Z_2(a_2::class.java, emptyMap())),
        q_2.f,
        3,
        this,
      ),
    ),
    arrayOf(
      f_2("toComposeShadow", r_2.PUBLIC),
      f_2("component1", r_2.PUBLIC),
      f_2("component2", r_2.PUBLIC),
      f_2("component3", r_2.PUBLIC),
      f_2("component4", r_2.PUBLIC),
      f_2("copy", r_2.PUBLIC),
      f_2("toString", r_2.PUBLIC),
      f_2("hashCode", r_2.PUBLIC),
      f_2("equals", r_2.PUBLIC),
    ),
  )

  /**
   * Indexes outside 0 to 3 throw IndexOutOfBoundsException carrying the index; an instance of
   * another type throws ClassCastException.
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    0 -> (instance as TextShadowRecord).color
    1 -> (instance as TextShadowRecord).offsetX
    2 -> (instance as TextShadowRecord).offsetY
    3 -> (instance as TextShadowRecord).blurRadius
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when (index) {
      // Values are cast to nullable types, so null is stored as is; a value of another type throws
      // ClassCastException.
      0 -> (instance as TextShadowRecord).color = value as Color?
      1 -> (instance as TextShadowRecord).offsetX = value as Float?
      2 -> (instance as TextShadowRecord).offsetY = value as Float?
      3 -> (instance as TextShadowRecord).blurRadius = value as Float?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
