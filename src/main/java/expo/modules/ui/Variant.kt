package expo.modules.ui

import androidx.compose.material3.DisplayMode

/** A date picker's variant from the JS string [value]: the calendar or the text input. */
enum class Variant(val value: String) {
    PICKER("picker"),
    INPUT("input");

    fun toDisplayMode(): DisplayMode = if (this == INPUT) DisplayMode.Input else DisplayMode.Picker
}
