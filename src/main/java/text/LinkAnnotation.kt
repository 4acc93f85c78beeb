package text

// Compose's text link classes under the names the files use.
typealias LinkAnnotation = androidx.compose.ui.text.LinkAnnotation
typealias LinkStyle = androidx.compose.ui.text.SpanStyle
typealias LinkedText = androidx.compose.ui.text.AnnotatedString.Range<Any>
typealias TextAnnotation = androidx.compose.ui.text.AnnotatedString.Annotation
