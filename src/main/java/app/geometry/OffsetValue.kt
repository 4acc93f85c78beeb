package app.geometry

import androidx.compose.ui.geometry.Offset

/** A pointer position as an Offset. */
fun OffsetValue(position: Offset): Offset = position
