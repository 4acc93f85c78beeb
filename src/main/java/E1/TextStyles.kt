package E1

import androidx.compose.ui.text.style.TextDecoration

/** A text decoration from its mask (1 underline, 2 line-through; shrunk name). */
fun l_2(mask: Int): TextDecoration = TextDecoration.combine(
    listOfNotNull(TextDecoration.Underline.takeIf { mask and 1 != 0 }, TextDecoration.LineThrough.takeIf { mask and 2 != 0 }))
