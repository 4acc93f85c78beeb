package t1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.TextLinkStyles

/** Compose ui-text's classes under the shrunk names its savers' lambdas use. */
typealias a_2 = AnnotatedString.Annotation
typealias s_2 = StringAnnotation
typealias p_2 = AnnotatedString.Range<*>
typealias F_2 = SpanStyle
typealias L_2 = TextLinkStyles

/** An annotated string from its annotation ranges and text. */
fun f_2(ranges: List<Nothing>?, text: String): AnnotatedString =
    AnnotatedString(text, ranges ?: emptyList())

