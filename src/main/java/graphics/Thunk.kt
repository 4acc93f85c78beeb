package graphics

/** Insets in pixels: AndroidX's Insets. */
typealias Thunk = androidx.core.graphics.Insets
