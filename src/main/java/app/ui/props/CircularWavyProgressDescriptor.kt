package app.ui.props

import android.graphics.Color
import expo.modules.ui.CircularWavyProgressIndicatorProps
import app.schema.AnnotationInstance as Z_2
import app.codec.BooleanCodec as u
import app.schema.TypeDescriptors as e_2
import app.schema.FunctionDescriptor as f_2
import app.schema.ClassDescriptor as g_2
import app.schema.PropertyDescriptor as i_2
import app.schema.PropertyAccessor as j_2
import app.schema.TypeDescriptor as n
import app.schema.TypeFactory as q_2
import app.schema.Visibility as r_2

/**
 * Describes seven properties indexed 0 to 6; each i_2 index must match the branch of the same
 * number in the get and set methods.
 */
object CircularWavyProgressDescriptor : j_2 {
  /**
   * modifiers is described as a List of Map with type arguments q_2.i and an Any entry, matching
   * List<Map<String, Any?>> in the setter.
   */
  val descriptor: g_2 = g_2(
    CircularWavyProgressIndicatorProps::class.java,
    arrayOf(Z_2(u::class.java, emptyMap())),
    arrayOf(
      i_2(
        "progress",
        r_2.PUBLIC,
        e_2.a,
        q_2.f,
        0,
        this,
      ),
      i_2(
        "color",
        r_2.PUBLIC,
        e_2.a,
        q_2.a(
          Color::class.java,
          true,
          null,
        ),
        1,
        this,
      ),
      i_2(
        "trackColor",
        r_2.PUBLIC,
        e_2.a,
        q_2.a(
          Color::class.java,
          true,
          null,
        ),
        2,
        this,
      ),
      i_2(
        "amplitude",
        r_2.PUBLIC,
        e_2.a,
        q_2.f,
        3,
        this,
      ),
      i_2(
        "wavelength",
        r_2.PUBLIC,
        e_2.a,
        q_2.f,
        4,
        this,
      ),
      i_2(
        "waveSpeed",
        r_2.PUBLIC,
        e_2.a,
        q_2.f,
        5,
        this,
      ),
      i_2(
        "modifiers",
        r_2.PUBLIC,
        e_2.a,
        q_2.b(
          List::class.java,
          false,
          listOf<n>(
            q_2.b(
              Map::class.java,
              false,
              listOf<n>(
                q_2.i,
                q_2.a(
                  Any::class.java,
                  true,
                  null,
                ),
              ),
            ),
          ),
        ),
        6,
        this,
      ),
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

  /**
   * Indexes outside 0 to 6 throw IndexOutOfBoundsException carrying the index; an instance of
   * another type throws ClassCastException.
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    0 -> (instance as CircularWavyProgressIndicatorProps).progress
    1 -> (instance as CircularWavyProgressIndicatorProps).color
    2 -> (instance as CircularWavyProgressIndicatorProps).trackColor
    3 -> (instance as CircularWavyProgressIndicatorProps).amplitude
    4 -> (instance as CircularWavyProgressIndicatorProps).wavelength
    5 -> (instance as CircularWavyProgressIndicatorProps).waveSpeed
    6 -> (instance as CircularWavyProgressIndicatorProps).modifiers
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    // Index 6 casts to a non-null generic type: null throws, and because of erasure only the List
    // itself is checked, not its maps.
    when (index) {
      0 -> (instance as CircularWavyProgressIndicatorProps).progress = value as Float?
      1 -> (instance as CircularWavyProgressIndicatorProps).color = value as Color?
      2 -> (instance as CircularWavyProgressIndicatorProps).trackColor = value as Color?
      3 -> (instance as CircularWavyProgressIndicatorProps).amplitude = value as Float?
      4 -> (instance as CircularWavyProgressIndicatorProps).wavelength = value as Float?
      5 -> (instance as CircularWavyProgressIndicatorProps).waveSpeed = value as Float?
      6 -> (instance as CircularWavyProgressIndicatorProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
