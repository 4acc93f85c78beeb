package expo.modules.ui

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose.ComposableScope
import app.ui.props.HostViewContentLambda
import app.ui.props.HostViewLayout
import bridge.modules.TimelineSink
import com.bumptech.glide.e_2
import expo.modules.kotlin.views.ExpoComposeView
import shadow.ShadowNodeProxy

/**
 * Expo UI's Host: the root of a Compose tree inside React Native. It composes its child views in a
 * Material theme (its color scheme and seed color) and layout direction, and measures them with
 * HostViewLayout.
 */
class HostView(context: Context, appContext: TimelineSink) : ExpoComposeView<HostProps>(context, appContext, withHostingView = true) {
    override val props = HostProps()

    val shadowNodeProxy = ShadowNodeProxy(this)

    @Composable
    override fun Content(scope: ComposableScope) {
        val dark = when (props.colorScheme.value) {
            ExpoColorScheme.DARK -> true
            ExpoColorScheme.LIGHT -> false
            null -> isSystemInDarkTheme()
        }
        val seed = props.seedColor.value?.let(e_2::w)
        val colors = if (dark) darkColorScheme() else lightColorScheme()
        val direction = if (props.layoutDirection.value == ExpoLayoutDirection.RightToLeft) LayoutDirection.Rtl else LayoutDirection.Ltr
        MaterialTheme(colorScheme = seed?.let { colors.copy(primary = it) } ?: colors) {
            CompositionLocalProvider(LocalLayoutDirection provides direction) {
                val metrics = resources.displayMetrics
                @Suppress("UNCHECKED_CAST")
                Layout(
                    content = HostViewContentLambda(this, scope, 1) as @Composable () -> Unit,
                    measurePolicy = HostViewLayout(this, metrics.widthPixels, metrics.heightPixels, LocalDensity.current),
                )
            }
        }
    }

    /** The content, wrapped to its size on each axis that matches contents, else filling it. */
    @Composable
    fun MaybeMatchContentsLayout(content: @Composable () -> Unit) {
        val horizontal = if (props.matchContentsHorizontal.value == true) Modifier.wrapContentWidth() else Modifier.fillMaxWidth()
        val vertical = if (props.matchContentsVertical.value == true) Modifier.wrapContentHeight() else Modifier.fillMaxHeight()
        Box(horizontal.then(vertical)) { content() }
    }

    companion object {
        /** A layout pass's placement: every child at the origin, as HostViewLayout places them. */
        @JvmStatic
        fun l(view: HostView, pass: app.ui.layout.LayoutPass, scope: app.ui.layout.IntOffsetValue) = with(scope) {
            pass.placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
