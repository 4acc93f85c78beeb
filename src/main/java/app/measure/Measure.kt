package app.measure


/** Compose's measure scope and measurable. */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias Measurable = androidx.compose.ui.layout.Measurable

