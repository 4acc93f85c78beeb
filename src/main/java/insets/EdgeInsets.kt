package insets

/** AndroidX core's Insets. */
typealias EdgeInsets = androidx.core.graphics.Insets
