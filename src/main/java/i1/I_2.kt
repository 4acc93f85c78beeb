package i1

/** Compose's ContentDrawScope (shrunk name). */
typealias I_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
