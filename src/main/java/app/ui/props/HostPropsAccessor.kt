/*
 * Describes the seven properties of HostProps and reads or writes them by index. Every property is
 * a non-null MutableState holder. The type descriptors record the holder plus the inner value
 * type, whose nullability varies by property. As in the other accessors, prop assigns indices 0 to
 * 6 in declaration order, and the when branches in the get and set methods must follow that order.
 */
package app.ui.props

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.TypeDescriptor as KotlinType
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ExpoColorScheme
import expo.modules.ui.ExpoLayoutDirection
import expo.modules.ui.HostProps
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

object HostPropsAccessor : PropertyAccessor {
  @JvmField
  val descriptor = run {
    // Properties get consecutive indices in declaration order; the accessors below switch on them.
    var PROP_COUNTER = 0

    fun prop(
      name: String,
      kotlinType: KotlinType,
      annotations: Array<AnnotationInstance> = emptyArray(),
    ) = PropertyDescriptor(name, Visibility.PUBLIC, annotations, kotlinType, PROP_COUNTER++, this@HostPropsAccessor)

    // colorScheme, seedColor and the two matchContents properties allow a null inner value.
    // layoutDirection, useViewportSizeMeasurement and ignoreSafeAreaKeyboardInsets do not.
    val colorScheme =
      prop("colorScheme", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.typeOf(ExpoColorScheme::class.java, isNullable = true, null))))
    val seedColor =
      prop("seedColor", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.typeOf(Color::class.java, isNullable = true, null))))
    val layoutDirection =
      prop("layoutDirection", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.typeOf(ExpoLayoutDirection::class.java, isNullable = false, null))))
    val useViewportSizeMeasurement =
      prop("useViewportSizeMeasurement", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.booleanType)))
    val ignoreSafeAreaKeyboardInsets =
      prop("ignoreSafeAreaKeyboardInsets", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.booleanType)))
    val matchContentsHorizontal =
      prop("matchContentsHorizontal", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.nullableBooleanType)))
    val matchContentsVertical =
      prop("matchContentsVertical", TypeFactory.collectionOf(MutableState::class.java, isNullable = false, subtypes = listOf(TypeFactory.nullableBooleanType)))

    // The function list holds component1 through component7, one per property, plus copy,
    // toString, hashCode and equals.
    ClassDescriptor(
      HostProps::class.java,
      arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
      arrayOf(colorScheme, seedColor, layoutDirection, useViewportSizeMeasurement, ignoreSafeAreaKeyboardInsets, matchContentsHorizontal, matchContentsVertical),
      arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("component6", Visibility.PUBLIC), FunctionDescriptor("component7", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)),
    )
  }

  /**
   * Returns the MutableState holder itself, not its current value, so callers read or observe
   * .value on the result. For example, index 2 yields the layoutDirection state. Indices outside 0
   * to 6 throw IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> (obj as HostProps).colorScheme
    1 -> (obj as HostProps).seedColor
    2 -> (obj as HostProps).layoutDirection
    3 -> (obj as HostProps).useViewportSizeMeasurement
    4 -> (obj as HostProps).ignoreSafeAreaKeyboardInsets
    5 -> (obj as HostProps).matchContentsHorizontal
    6 -> (obj as HostProps).matchContentsVertical
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Replaces the whole holder rather than writing into its value. Code still holding the previous
   * MutableState does not see changes made through the new one.
   */
  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Because of erasure, each cast checks only that value is a MutableState, not its inner
      // type. A null value fails, since no holder here is nullable.
      0 -> { (obj as HostProps).colorScheme = value as MutableState<ExpoColorScheme?> }
      1 -> { (obj as HostProps).seedColor = value as MutableState<Color?> }
      2 -> { (obj as HostProps).layoutDirection = value as MutableState<ExpoLayoutDirection> }
      3 -> { (obj as HostProps).useViewportSizeMeasurement = value as MutableState<Boolean> }
      4 -> { (obj as HostProps).ignoreSafeAreaKeyboardInsets = value as MutableState<Boolean> }
      5 -> { (obj as HostProps).matchContentsHorizontal = value as MutableState<Boolean?> }
      6 -> { (obj as HostProps).matchContentsVertical = value as MutableState<Boolean?> }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
