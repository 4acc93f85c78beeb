package drawscope

/** Compose's draw scope. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
