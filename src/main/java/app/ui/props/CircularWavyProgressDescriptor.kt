/*
 * Exposes CircularWavyProgressIndicatorProps to the schema layer as a ClassDescriptor, and also
 * acts as the PropertyAccessor for that descriptor. Each PropertyDescriptor passes its own index
 * together with this object. A caller then reads or writes the property by calling the get or set
 * method with that index, and the method casts the instance and switches on the number. Adding,
 * removing or reordering a property means changing the descriptor entry, the getter branch and the
 * setter branch together, and the component1 to component7 entries track the seven properties.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.CircularWavyProgressIndicatorProps
import app.schema.AnnotationInstance
import app.codec.BooleanCodec as u
import app.schema.TypeDescriptors
import app.schema.FunctionDescriptor
import app.schema.ClassDescriptor
import app.schema.PropertyDescriptor
import app.schema.PropertyAccessor
import app.schema.TypeDescriptor as n
import app.schema.TypeFactory
import app.schema.Visibility

/**
 * Describes seven properties indexed 0 to 6; each PropertyDescriptor index must match the branch of the same
 * number in the get and set methods.
 */
object CircularWavyProgressDescriptor : PropertyAccessor {
  /**
   * modifiers is described as a List of Map with type arguments TypeFactory.i and an Any entry, matching
   * List<Map<String, Any?>> in the setter.
   */
  val descriptor: ClassDescriptor = ClassDescriptor(
    CircularWavyProgressIndicatorProps::class.java,
    arrayOf(AnnotationInstance(u::class.java, emptyMap())),
    arrayOf(
      PropertyDescriptor(
        "progress",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.f,
        0,
        this,
      ),
      PropertyDescriptor(
        "color",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.a(
          Color::class.java,
          true,
          null,
        ),
        1,
        this,
      ),
      PropertyDescriptor(
        "trackColor",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.a(
          Color::class.java,
          true,
          null,
        ),
        2,
        this,
      ),
      PropertyDescriptor(
        "amplitude",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.f,
        3,
        this,
      ),
      PropertyDescriptor(
        "wavelength",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.f,
        4,
        this,
      ),
      PropertyDescriptor(
        "waveSpeed",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.f,
        5,
        this,
      ),
      PropertyDescriptor(
        "modifiers",
        Visibility.PUBLIC,
        TypeDescriptors.a,
        TypeFactory.b(
          List::class.java,
          false,
          listOf<n>(
            TypeFactory.b(
              Map::class.java,
              false,
              listOf<n>(
                TypeFactory.i,
                TypeFactory.a(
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
      FunctionDescriptor("component1", Visibility.PUBLIC),
      FunctionDescriptor("component2", Visibility.PUBLIC),
      FunctionDescriptor("component3", Visibility.PUBLIC),
      FunctionDescriptor("component4", Visibility.PUBLIC),
      FunctionDescriptor("component5", Visibility.PUBLIC),
      FunctionDescriptor("component6", Visibility.PUBLIC),
      FunctionDescriptor("component7", Visibility.PUBLIC),
      FunctionDescriptor("copy", Visibility.PUBLIC),
      FunctionDescriptor("toString", Visibility.PUBLIC),
      FunctionDescriptor("hashCode", Visibility.PUBLIC),
      FunctionDescriptor("equals", Visibility.PUBLIC),
    ),
  )

  /**
   * Every branch casts the instance first, so an instance of another type throws
   * ClassCastException before anything is read. An index outside 0 to 6 throws
   * IndexOutOfBoundsException whose message is the index, for example "7".
   */
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    // Index 0 matches the "progress" entry. Because the setter assigns a Float? here, the value
    // returned can be null.
    0 -> (instance as CircularWavyProgressIndicatorProps).progress
    1 -> (instance as CircularWavyProgressIndicatorProps).color
    2 -> (instance as CircularWavyProgressIndicatorProps).trackColor
    3 -> (instance as CircularWavyProgressIndicatorProps).amplitude
    4 -> (instance as CircularWavyProgressIndicatorProps).wavelength
    5 -> (instance as CircularWavyProgressIndicatorProps).waveSpeed
    // Index 6 is modifiers, the only entry whose type is built with TypeFactory.b, with Map nested
    // inside List as its argument.
    6 -> (instance as CircularWavyProgressIndicatorProps).modifiers
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Casts value to the type of the property chosen by index and then assigns it. The Float? and
   * Color? properties accept null, and a value of another class throws ClassCastException before
   * the field is touched. Modifiers is cast to a non-null List, so null fails there, while its Map
   * entries are not checked because generic arguments are erased at runtime.
   */
  override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when (index) {
      // The cast does not convert numbers, so an Int or Double must already be turned into a Float
      // by the caller.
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
