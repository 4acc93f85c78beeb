/*
 * Turns the progress indicator and card props records into Material 3 composables. Each public
 * function first resolves every optional prop, using the matching ProgressIndicatorDefaults or
 * CardDefaults value when the prop is null. It then builds the Modifier from the record's modifier
 * maps through ModifierRegistry and calls the Material component. LinearProgress and
 * CircularProgress choose between the indeterminate and determinate overloads by whether progress
 * is null. The three card functions share cardColors and border for their overrides, and each
 * composes the container's children inside the card's column scope.
 */
package expo.modules.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.material3.ProgressIndicatorDefaults.drawStopIndicator
import app.ui.graphics.StrokeCapMapping
import app.ui.props.LinearProgressProvider
import app.ui.props.LinearProgressStopIndicatorDrawer
import app.ui.props.ModifierRegistry
import app.ui.props.UIComposableScope
import com.bumptech.glide.e_2
import content.ContentScope

/** Expo UI's progress indicators and cards, from their props records. */
object ContainerContent {
    /**
     * Every view here gets its Modifier this way, from its list of modifier maps. The null
     * argument, the scope's composableScope and the scope itself are passed in the order
     * ModifierRegistry.applyModifiers takes them.
     */
    @Composable
    private fun modifier(scope: ContentScope, modifiers: List<Map<String, Any?>>): Modifier =
        ModifierRegistry.applyModifiers(modifiers, null, scope.composableScope, scope)

    /**
     * A null progress selects the indeterminate bar. Any other value selects the determinate bar,
     * which reads its progress through LinearProgressProvider and draws its end stop with either
     * the JS-configured drawer or Material's default stop indicator.
     */
    @Composable
    fun LinearProgress(scope: ContentScope, props: LinearProgressIndicatorProps) {
        // Each resolved value below falls back to the Material default when the lookup gives null,
        // so an empty record renders the stock indicator.
        val color = e_2.x(props.color) ?: ProgressIndicatorDefaults.linearColor
        val trackColor = e_2.x(props.trackColor) ?: ProgressIndicatorDefaults.linearTrackColor
        // When toStrokeCap returns null, LinearStrokeCap is used.
        val cap = StrokeCapMapping.toStrokeCap(props.strokeCap) ?: ProgressIndicatorDefaults.LinearStrokeCap
        // gapSize is read in dp: 4f becomes 4.dp, and null keeps the default track gap.
        val gap = props.gapSize?.dp ?: ProgressIndicatorDefaults.LinearIndicatorTrackGapSize
        if (props.progress == null) {
            LinearProgressIndicator(modifier(scope, props.modifiers), color, trackColor, cap, gap)
        } else {
            // With a drawStopIndicator config, LinearProgressStopIndicatorDrawer receives the
            // config, the resolved color's packed value as a Long and the cap's code, so its
            // defaults can follow the bar. Without a config, the default stop size is drawn in the
            // bar's own color and cap.
            val stop: DrawScope.() -> Unit = props.drawStopIndicator?.let { LinearProgressStopIndicatorDrawer(it, color.value.toLong(), StrokeCapMapping.code(cap)) }
                ?: { drawStopIndicator(this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, color, cap) }
            // The provider is built from the whole props record and 0, then cast without a check
            // to the () -> Float lambda that the determinate overload calls for its progress. It
            // therefore has to be callable with no arguments and return a Float.
            LinearProgressIndicator(
                @Suppress("UNCHECKED_CAST") (LinearProgressProvider(props, 0) as () -> Float), modifier(scope, props.modifiers), color, trackColor, cap, gap,
                stop,
            )
        }
    }

    /**
     * Unlike LinearProgress, the track color and cap defaults depend on the mode: indeterminate
     * uses the indeterminate track color and cap, and determinate uses the determinate ones. For
     * this reason cap stays nullable until the branch is chosen.
     */
    @Composable
    fun CircularProgress(scope: ContentScope, props: CircularProgressIndicatorProps) {
        val color = e_2.x(props.color) ?: ProgressIndicatorDefaults.circularColor
        val width = props.strokeWidth?.dp ?: ProgressIndicatorDefaults.CircularStrokeWidth
        val cap = StrokeCapMapping.toStrokeCap(props.strokeCap)
        val gap = props.gapSize?.dp ?: ProgressIndicatorDefaults.CircularIndicatorTrackGapSize
        // Copied to a local val so that the lambda below captures a non-null Float; props.progress
        // is a var and cannot be smart-cast inside a lambda.
        val progress = props.progress
        if (progress == null) {
            CircularProgressIndicator(modifier(scope, props.modifiers), color, width, e_2.x(props.trackColor) ?: ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                cap ?: ProgressIndicatorDefaults.CircularIndeterminateStrokeCap, gap)
        } else {
            // The lambda returns the value captured in this composition. A new progress from JS
            // still reaches it, because the view's content runs again on every props update.
            CircularProgressIndicator({ progress }, modifier(scope, props.modifiers), color, width, e_2.x(props.trackColor) ?: ProgressIndicatorDefaults.circularDeterminateTrackColor,
                cap ?: ProgressIndicatorDefaults.CircularDeterminateStrokeCap, gap)
        }
    }

    /**
     * Starts from the card kind's default colors and replaces only containerColor and
     * contentColor, each kept at its default when its override resolves to null. The disabled
     * colors always stay at the defaults.
     */
    @Composable
    private fun cardColors(colors: CardColors, default: androidx.compose.material3.CardColors): androidx.compose.material3.CardColors =
        default.copy(containerColor = e_2.x(colors.containerColor) ?: default.containerColor, contentColor = e_2.x(colors.contentColor) ?: default.contentColor)

    /**
     * A null border record gives no border at all. Otherwise the width is read in dp and the color
     * falls back to [default]; for example, width 2 with no color gives a 2.dp stroke in the
     * passed default color.
     */
    private fun border(border: CardBorder?, default: Color): BorderStroke? = border?.let { BorderStroke(it.width.dp, e_2.x(it.color) ?: default) }

    /**
     * A given elevation sets only the resting elevation through cardElevation(it.dp), and the
     * other interaction states keep CardDefaults' values. Children are composed with a
     * UIComposableScope that carries the card's ColumnScope.
     */
    @Composable
    fun Card(scope: ContentScope, props: CardProps) {
        val elevation = props.elevation?.let { CardDefaults.cardElevation(it.dp) } ?: CardDefaults.cardElevation()
        Card(modifier(scope, props.modifiers), CardDefaults.shape, cardColors(props.colors, CardDefaults.cardColors()), elevation,
            border(props.border, MaterialTheme.colorScheme.outlineVariant)) { scope.container.Children(UIComposableScope(columnScope = this)) }
    }

    /**
     * Takes no border: ElevatedCardProps has no border field, and this overload is called without
     * one.
     */
    @Composable
    fun ElevatedCard(scope: ContentScope, props: ElevatedCardProps) {
        val elevation = props.elevation?.let { CardDefaults.elevatedCardElevation(it.dp) } ?: CardDefaults.elevatedCardElevation()
        ElevatedCard(modifier(scope, props.modifiers), CardDefaults.elevatedShape, cardColors(props.colors, CardDefaults.elevatedCardColors()), elevation) {
            scope.container.Children(UIComposableScope(columnScope = this))
        }
    }

    /**
     * Unlike Card, a missing border record falls back to CardDefaults.outlinedCardBorder() instead
     * of no border, so an outlined card always gets an outline.
     */
    @Composable
    fun OutlinedCard(scope: ContentScope, props: OutlinedCardProps) {
        val elevation = props.elevation?.let { CardDefaults.outlinedCardElevation(it.dp) } ?: CardDefaults.outlinedCardElevation()
        OutlinedCard(modifier(scope, props.modifiers), CardDefaults.outlinedShape, cardColors(props.colors, CardDefaults.outlinedCardColors()), elevation,
            border(props.border, MaterialTheme.colorScheme.outlineVariant) ?: CardDefaults.outlinedCardBorder()) { scope.container.Children(UIComposableScope(columnScope = this)) }
    }
}
