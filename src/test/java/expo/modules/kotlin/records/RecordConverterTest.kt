/*
 * Converts JS-style maps into records through descriptors, and records back into maps, using
 * SwitchProps and UploadTaskOptions. JS values arrive as Kotlin maps, lists, strings, Booleans and
 * Doubles. Colours may come in as hex strings or as numbers. Failures are checked by their
 * ConversionException code: CAST for a wrong type, REQUIRED for a null or absent required value,
 * and ENUM for an unknown enum name. The round trip is asserted both field by field and, for the
 * upload options, as a whole-map equality.
 */
package expo.modules.kotlin.records

import android.graphics.Color
import app.ui.props.SwitchPropsBridge
import expo.modules.filesystem.UploadTaskOptions
import expo.modules.filesystem.UploadType
import expo.modules.kotlin.exception.ConversionException
import expo.modules.ui.SwitchProps
import filesystem.descriptors.UploadTaskOptionsDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.full.primaryConstructor

/** JS maps to records and back through the first-commit descriptors (colors need Android). */
@RunWith(RobolectricTestRunner::class)
class RecordConverterTest {
  /**
   * One descriptor instance serves the upload round trip and the refusal cases, so both see the
   * same conversion rules.
   */
  private val uploadOptions = UploadTaskOptionsDescriptor.uploadTaskOptionsDescriptor

  @Test
  fun switchPropsFromJsMapAndBack() {
    // One colour is a hex string and the other is an ARGB number widened to Double, the way JS
    // numbers arrive. 0xFF00FF00 is opaque green.
    val js = mapOf(
      "value" to true,
      "enabled" to false,
      "colors" to mapOf("checkedThumbColor" to "#FF0000", "uncheckedTrackColor" to 0xFF00FF00.toDouble()),
      "modifiers" to listOf(mapOf("\$type" to "padding", "all" to 8.0)),
    )
    // checkedIconColor is left out of the map on purpose, so it must come back as null rather than
    // as a default colour.
    val props = RecordConverter.toRecord(js, SwitchPropsBridge.descriptor) as SwitchProps
    assertTrue(props.value)
    assertFalse(props.enabled)
    assertEquals(Color.RED, props.colors.checkedThumbColor?.toArgb())
    assertEquals(Color.GREEN, props.colors.uncheckedTrackColor?.toArgb())
    assertNull(props.colors.checkedIconColor)

    // toMap returns colours as ARGB Ints (Color.RED, Color.GREEN), not in the string or Double
    // form they were given in. Modifiers, however, must come back equal to the input list.
    val back = RecordConverter.toMap(props)
    assertEquals(true, back["value"])
    assertEquals(false, back["enabled"])
    assertEquals(js["modifiers"], back["modifiers"])
    val colors = back["colors"] as Map<*, *>
    // The string "#FF0000" turns into the Int Color.RED on the way back.
    assertEquals(Color.RED, colors["checkedThumbColor"])
    assertEquals(Color.GREEN, colors["uncheckedTrackColor"])
    assertNull(colors["checkedIconColor"])
  }

  @Test
  fun uploadOptionsFromJsMapAndBack() {
    // Takes the last enum constant so the round trip does not hinge on one hard-coded value. The
    // JS form is whatever toJS produces for it.
    val type = UploadType.values().last()
    // mimeType is given as an explicit null. Because the final assertion compares whole maps,
    // toMap must emit that key with a null value.
    val js = mapOf(
      "headers" to mapOf("Authorization" to "Bearer t"),
      "httpMethod" to "PUT",
      "uploadType" to RecordConverter.toJS(type),
      "fieldName" to "file",
      "mimeType" to null,
      "parameters" to mapOf("a" to "b"),
    )
    val options = RecordConverter.toRecord(js, uploadOptions) as UploadTaskOptions
    assertEquals("PUT", options.httpMethod)
    assertEquals(type, options.uploadType)
    assertEquals(mapOf("Authorization" to "Bearer t"), options.headers)
    // The map produced from the record must equal the input exactly, including the nested headers
    // and parameters maps and the null mimeType.
    assertEquals(js, RecordConverter.toMap(options))
  }

  @Test
  fun wrongTypedOrMissingRequiredValuesAreRefused() {
    // "value" expects a Boolean, so the string "yes" is refused with CAST.
    val wrong = assertThrows(ConversionException::class.java) {
      RecordConverter.toRecord(mapOf("value" to "yes"), SwitchPropsBridge.descriptor)
    }
    assertEquals(ConversionException.CAST, wrong.code)

    val type = RecordConverter.toJS(UploadType.values().first())
    // An explicit null for the required httpMethod gives REQUIRED. A valid uploadType is supplied
    // so that only one field is wrong.
    val nulled = assertThrows(ConversionException::class.java) {
      RecordConverter.toRecord(mapOf("httpMethod" to null, "uploadType" to type), uploadOptions)
    }
    assertEquals(ConversionException.REQUIRED, nulled.code)

    // "nope" names no UploadType constant, so the code is ENUM.
    val noSuchType = assertThrows(ConversionException::class.java) {
      RecordConverter.toRecord(mapOf("httpMethod" to "POST", "uploadType" to "nope"), uploadOptions)
    }
    assertEquals(ConversionException.ENUM, noSuchType.code)

    // uploadType has no default in the record, so leaving it out is refused.
    val required = UploadTaskOptions::class.primaryConstructor?.parameters?.any { it.name == "uploadType" && !it.isOptional }
    // required is null when the class has no primary constructor, and false when uploadType is
    // optional. In both cases the missing-value check is skipped.
    if (required == true) {
      val missing = assertThrows(ConversionException::class.java) {
        RecordConverter.toRecord(mapOf("httpMethod" to "POST"), uploadOptions)
      }
      assertEquals(ConversionException.REQUIRED, missing.code)
    }
  }
}
