package common

import androidx.compose.runtime.Composer

/** One row's data as a row renderer shows it. */
class RowData(val values: List<Any?>)

/** Draws rows; plain until the Expo UI views bring their rows. */
class RowRenderer {
    fun render(row: RowData, composer: Composer, flags: Int) {}
}

/** The shrunk build's string joins: one object, strings.Concat. */
typealias Concat = strings.Concat
