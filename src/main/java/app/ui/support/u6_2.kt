package app.ui.support

/** A Material3 bottom sheet's state (shrunk name). */
typealias u6_2 = androidx.compose.material3.SheetState
