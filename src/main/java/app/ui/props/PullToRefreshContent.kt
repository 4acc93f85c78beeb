/*
 * Draws the Material 3 pull-to-refresh indicator from a PullToRefreshBoxProps, using its indicator
 * colors and modifiers. When e_2.x gives null for a color, the theme's primary or primaryContainer
 * is used instead, and `colors` supplies the density, layout direction and dark-theme flag for
 * building the modifier.
 */
package app.ui.props

import androidx.compose.runtime.Composable
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.ui.PullToRefreshBoxProps
import androidx.compose.foundation.layout.BoxScope
import material.LocalColorScheme
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState

class PullToRefreshContent(
    private val props: PullToRefreshBoxProps,
    private val colors: ContentScope,
    private val state: PullToRefreshState,
    private val isRefreshing: Boolean
) {

    /**
     * Declared as a BoxScope extension, so it can only be invoked inside a Box's content lambda.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // The modifier map list is turned into a Modifier using the current density, layout
        // direction and dark-theme flag.
        val indicatorModifier = props.indicator.modifiers
            .toModifier(
                colors.density,
                colors.layoutDirection,
                colors.useDarkTheme
            )
        val color = e_2.x(props.indicator.color)
            ?: LocalColorScheme.current.colorScheme.primary
        val containerColor = e_2.x(props.indicator.containerColor)
            ?: LocalColorScheme.current.colorScheme.primaryContainer
        // The isRefreshing passed here is the constructor argument, not props.isRefreshing, so the
        // caller decides which value drives the indicator.
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = indicatorModifier,
            color = color,
            containerColor = containerColor
        )
    }
}
