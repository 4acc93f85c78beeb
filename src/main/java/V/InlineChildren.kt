package V

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString
import content.compose

/** Compose text's inline children (shrunk name). */
object InlineChildren {
    /**
     * Each inline content range of [text] composed with its alternate text, each in a layout sized to
     * what it measures.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(text: AnnotatedString, content: List<*>, composer: Composer, changed: Int) =
        composer.compose {
            for (range in content as List<AnnotatedString.Range<Function3<String, Composer, Int, Unit>>>) {
                val alternate = text.subSequence(range.start, range.end).text
                Layout({ range.item(alternate, currentComposer, 0) }) { measurables, constraints ->
                    val placeables = measurables.map { it.measure(constraints) }
                    layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
                        placeables.forEach { it.place(0, 0) }
                    }
                }
            }
        }
}
