package app.debug

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A draw block over a captured scope; kind 24 draws the captured scope's content. */
class DebugSessionLoader(private val scope: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(drawScope: Any?) {
        (scope as ContentDrawScope).drawContent()
    }
}
