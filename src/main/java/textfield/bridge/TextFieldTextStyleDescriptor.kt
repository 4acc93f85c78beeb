/*
 * Describes the text style record to a schema layer and reads and writes its seven properties by
 * index. RECORD is a ClassDescriptor listing each property's name, visibility, annotations, type
 * and index, plus a list of public method names. It hands every property the same
 * TextFieldTextStyleDescriptor instance as its accessor. The schema side then calls the get and
 * set methods with a record and one of those indices to reach the matching field.
 */
package textfield.bridge

import android.graphics.Color
import expo.modules.ui.TextAlignType
import expo.modules.ui.TextFontWeight
import expo.modules.ui.textfield.TextFieldTextStyleRecord
import app.schema.ClassAnnotation as K_2
import app.schema.AnnotationInstance as Z_2
import app.schema.FunctionDescriptor as f_2
import app.schema.ClassDescriptor as g_2
import app.schema.PropertyDescriptor as i_2
import app.schema.PropertyAccessor as j_2
import app.schema.TypeFactory as q_2
import app.schema.Visibility as r_2
import app.schema.PropertyAnnotation as a_2

internal class TextFieldTextStyleDescriptor : j_2 {
  companion object {
    @JvmField
    val RECORD = TextFieldTextStyleDescriptor().let { accessor ->
      g_2(
        expo.modules.ui.textfield.TextFieldTextStyleRecord::class.java,
        arrayOf(Z_2(K_2::class.java, emptyMap())),
        arrayOf(
          i_2("textAlign", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.a(TextAlignType::class.java, true, null), 0, accessor),
          i_2("color", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.a(Color::class.java, true, null), 1, accessor),
          i_2("fontSize", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.f, 2, accessor),
          i_2("fontFamily", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.j, 3, accessor),
          i_2("fontWeight", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.a(TextFontWeight::class.java, true, null), 4, accessor),
          i_2("lineHeight", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.f, 5, accessor),
          i_2("letterSpacing", r_2.PUBLIC, arrayOf(Z_2(a_2::class.java, emptyMap())), q_2.f, 6, accessor),
        ),
        arrayOf(
          f_2("component1", r_2.PUBLIC),
          f_2("component2", r_2.PUBLIC),
          f_2("component3", r_2.PUBLIC),
          f_2("component4", r_2.PUBLIC),
          f_2("component5", r_2.PUBLIC),
          f_2("component6", r_2.PUBLIC),
          f_2("component7", r_2.PUBLIC),
          f_2("copy", r_2.PUBLIC),
          f_2("toString", r_2.PUBLIC),
          f_2("hashCode", r_2.PUBLIC),
          f_2("equals", r_2.PUBLIC),
        ),
      )
    }
  }

  /**
   * Each index here must match the index given to the same property in RECORD; index 2, for
   * example, is registered for fontSize and returns fontSize. A target that is not a
   * TextFieldTextStyleRecord throws ClassCastException, and an index outside 0 to 6 throws
   * IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? =
    when (index) {
      0 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).textAlign
      1 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).color
      2 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).fontSize
      3 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).fontFamily
      4 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).fontWeight
      5 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).lineHeight
      6 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).letterSpacing
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  /**
   * Values are cast to the nullable field type, so null clears a property, while a value of the
   * wrong type throws ClassCastException before the field changes.
   */
  override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).textAlign = (value as TextAlignType?)
      1 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).color = (value as Color?)
      // Indices 2, 5 and 6, the properties registered with q_2.f, take Float values.
      2 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).fontSize = (value as Float?)
      3 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).fontFamily = (value as String?)
      4 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).fontWeight = (value as TextFontWeight?)
      5 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).lineHeight = (value as Float?)
      6 -> (target as expo.modules.ui.textfield.TextFieldTextStyleRecord).letterSpacing = (value as Float?)
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
