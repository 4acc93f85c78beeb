/*
 * Draws a badge whose container color comes from props.containerColor through e_2.x, or from the
 * BADGE_CONTAINER token when that yields null. Props modifiers are resolved by ModifierRegistry
 * against the current scopes, and the child view count decides whether content is drawn.
 */
package app.ui.props

import androidx.compose.runtime.Composable
import app.ui.support.BadgeContainer
import app.ui.support.contentColorFor
import app.ui.support.tokenColor
import app.ui.tokens.ColorToken
import content.ContentScope
import com.bumptech.glide.e_2
import expo.modules.ui.BadgeProps

internal val badgeSize: Float = 8f

@Composable
internal fun ContentScope.renderBadge(props: BadgeProps) {
    val kolor = e_2.x(props.containerColor) ?: tokenColor(ColorToken.BADGE_CONTAINER)
    val modifier = ModifierRegistry.applyModifiers(props.modifiers, layoutScope, parentScope, contentScope)
    // Only a badge backed by child views gets a content color and content.
    if (view.childCount > 0) {
        // When no content color comes through, one is computed from kolor, so it follows the
        // resolved container color, including the token fallback.
        BadgeContainer(
            modifier,
            kolor,
            e_2.x(props.contentColor) ?: contentColorFor(kolor),
        ) {
            Children()
        }
    } else {
        BadgeContainer(modifier, kolor)
    }
}
