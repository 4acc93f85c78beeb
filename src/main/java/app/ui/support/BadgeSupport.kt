package app.ui.support

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.tokens.ColorToken

/** A Material3 badge in [containerColor]; with [content], a large badge showing it in [contentColor]. */
@Composable
fun BadgeContainer(modifier: Modifier, containerColor: Color, contentColor: Color = Color.Unspecified, content: (@Composable () -> Unit)? = null) {
    Badge(modifier, containerColor, contentColor, content?.let { { it() } })
}

/** The theme's content color on [color]. */
@Composable
fun contentColorFor(color: Color): Color = androidx.compose.material3.contentColorFor(color)

/** The theme's color of [token]. */
@Composable
fun tokenColor(token: ColorToken): Color = when (token) {
    ColorToken.BADGE_CONTAINER -> MaterialTheme.colorScheme.error
}
