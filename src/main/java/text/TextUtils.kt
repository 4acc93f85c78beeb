/*
 * Turns Expo UI text props into a Compose Text. The base typography comes from the Material theme
 * role JS names, or from the ambient LocalTextStyle when none is named, and the explicit props are
 * merged over it. The text is built either from nested spans into an AnnotatedString or from the
 * plain string. Private mappers convert each Expo enum to its Compose value. weight, family and
 * align are internal because the text field bridge reuses them.
 */
package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.ui.TextAlignType
import expo.modules.ui.TextDecorationType
import expo.modules.ui.TextFontStyle
import expo.modules.ui.TextFontWeight
import expo.modules.ui.TextLineBreakType
import expo.modules.ui.TextOverflowType
import expo.modules.ui.TextProps
import expo.modules.ui.TextSpanRecord
import expo.modules.ui.TypographyStyle

/** Expo UI's Text: its text (or nested spans) in the typography and style JS gives. */
object TextUtils {
    @Composable
    @JvmStatic
    fun TextContent(scope: ContentScope, props: TextProps) {
        // Each prop JS leaves out maps to Unspecified or null, and merge keeps the base's value
        // for those. Only the props JS actually gave override the typography.
        val base = props.typography?.let { typography(MaterialTheme.typography, it) } ?: LocalTextStyle.current
        val style = base.merge(
            TextStyle(
                color = e_2.x(props.color) ?: Color.Unspecified,
                fontSize = props.fontSize?.sp ?: TextUnit.Unspecified,
                fontWeight = props.fontWeight?.let(::weight),
                fontStyle = props.fontStyle?.let(::fontStyle),
                fontFamily = props.fontFamily?.let(::family),
                letterSpacing = props.letterSpacing?.sp ?: TextUnit.Unspecified,
                background = e_2.x(props.background) ?: Color.Unspecified,
                textDecoration = props.textDecoration?.let(::decoration),
                shadow = props.shadow?.toComposeShadow(),
                textAlign = props.textAlign?.let(::align) ?: TextAlign.Unspecified,
                lineHeight = props.lineHeight?.sp ?: TextUnit.Unspecified,
                lineBreak = when (props.lineBreak) {
                    // A null lineBreak maps to Unspecified, so the base style's line breaking
                    // survives the merge.
                    TextLineBreakType.SIMPLE -> LineBreak.Simple
                    TextLineBreakType.HEADING -> LineBreak.Heading
                    TextLineBreakType.PARAGRAPH -> LineBreak.Paragraph
                    null -> LineBreak.Unspecified
                },
            ),
        )
        // When both are given, spans win over text. Each top-level span is appended in order, so
        // the result reads the spans' texts end to end.
        val text = props.spans?.let { spans -> buildAnnotatedString { spans.forEach { append(it) } } } ?: AnnotatedString(props.text)
        Text(
            text,
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            style = style,
            overflow = when (props.overflow) {
                // Any other overflow value, including null, clips. Unset softWrap, maxLines and
                // minLines default to wrapping, unlimited lines and at least one line.
                TextOverflowType.ELLIPSIS -> TextOverflow.Ellipsis
                TextOverflowType.VISIBLE -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = props.softWrap ?: true,
            maxLines = props.maxLines ?: Int.MAX_VALUE,
            minLines = props.minLines ?: 1,
        )
    }

    /** A span and its children, each in its own style on top of the enclosing one. */
    private fun AnnotatedString.Builder.append(span: TextSpanRecord) {
        // Only character-level attributes are set here, because alignment and line height belong
        // to the paragraph style, not to a SpanStyle.
        val style = SpanStyle(
            color = e_2.x(span.color) ?: Color.Unspecified,
            fontSize = span.fontSize?.sp ?: TextUnit.Unspecified,
            fontWeight = span.fontWeight?.let(::weight),
            fontStyle = span.fontStyle?.let(::fontStyle),
            fontFamily = span.fontFamily?.let(::family),
            letterSpacing = span.letterSpacing?.sp ?: TextUnit.Unspecified,
            background = e_2.x(span.background) ?: Color.Unspecified,
            textDecoration = span.textDecoration?.let(::decoration),
            shadow = span.shadow?.toComposeShadow(),
        )
        // pushStyle returns this style's index. pop(index) closes it along with anything pushed
        // after it, so the style covers exactly this span's text and its children.
        val index = pushStyle(style)
        append(span.text)
        // Children are appended while the parent's style is still open, so they inherit it and
        // their own style is layered on top. Each nesting level adds one recursion.
        span.children?.forEach { append(it) }
        pop(index)
    }

    /**
     * The when covers every TypographyStyle value, so each one maps to the theme's role of the
     * same name.
     */
    private fun typography(t: Typography, style: TypographyStyle): TextStyle = when (style) {
        TypographyStyle.DISPLAY_LARGE -> t.displayLarge
        TypographyStyle.DISPLAY_MEDIUM -> t.displayMedium
        TypographyStyle.DISPLAY_SMALL -> t.displaySmall
        TypographyStyle.HEADLINE_LARGE -> t.headlineLarge
        TypographyStyle.HEADLINE_MEDIUM -> t.headlineMedium
        TypographyStyle.HEADLINE_SMALL -> t.headlineSmall
        TypographyStyle.TITLE_LARGE -> t.titleLarge
        TypographyStyle.TITLE_MEDIUM -> t.titleMedium
        TypographyStyle.TITLE_SMALL -> t.titleSmall
        TypographyStyle.BODY_LARGE -> t.bodyLarge
        TypographyStyle.BODY_MEDIUM -> t.bodyMedium
        TypographyStyle.BODY_SMALL -> t.bodySmall
        TypographyStyle.LABEL_LARGE -> t.labelLarge
        TypographyStyle.LABEL_MEDIUM -> t.labelMedium
        TypographyStyle.LABEL_SMALL -> t.labelSmall
    }

    /**
     * Weights other than normal and bold are built from their numeric value. For example, a value
     * of 600 gives FontWeight(600), which equals FontWeight.SemiBold. FontWeight rejects values
     * outside 1 to 1000 by throwing.
     */
    internal fun weight(weight: TextFontWeight): FontWeight = when (weight) {
        TextFontWeight.NORMAL -> FontWeight.Normal
        TextFontWeight.BOLD -> FontWeight.Bold
        else -> FontWeight(weight.value.toInt())
    }

    /**
     * Only ITALIC gives italic; every other value gives normal.
     */
    private fun fontStyle(style: TextFontStyle) = if (style == TextFontStyle.ITALIC) FontStyle.Italic else FontStyle.Normal

    /**
     * The platform resolves the name to a system typeface, which is used in its normal style.
     */
    internal fun family(name: String) = FontFamily(android.graphics.Typeface.create(name, android.graphics.Typeface.NORMAL))

    private fun decoration(type: TextDecorationType) = when (type) {
        TextDecorationType.UNDERLINE -> TextDecoration.Underline
        TextDecorationType.LINE_THROUGH -> TextDecoration.LineThrough
        TextDecorationType.NONE -> TextDecoration.None
    }

    /**
     * START and END follow the layout direction, while LEFT and RIGHT stay fixed regardless of it.
     */
    internal fun align(type: TextAlignType) = when (type) {
        TextAlignType.LEFT -> TextAlign.Left
        TextAlignType.RIGHT -> TextAlign.Right
        TextAlignType.CENTER -> TextAlign.Center
        TextAlignType.JUSTIFY -> TextAlign.Justify
        TextAlignType.START -> TextAlign.Start
        TextAlignType.END -> TextAlign.End
    }
}
