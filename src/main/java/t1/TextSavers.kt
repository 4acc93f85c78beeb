package t1

import androidx.compose.ui.text.AnnotatedString

/** An annotated string from its annotation ranges and text. */
fun f_2(ranges: List<Nothing>?, text: String): AnnotatedString =
    AnnotatedString(text, ranges ?: emptyList())

