package expo.modules.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.common.ActionHandler
import app.ui.compose.ComposableScope
import app.ui.props.HostViewLayoutLambda
import app.ui.props.ModifierRegistry
import bridge.modules.TimelineSink
import content.ContentScope
import expo.modules.kotlin.views.ExpoComposeAndroidView

/**
 * Expo UI's RNHostView: React Native views shown inside the Compose tree (through an AndroidView).
 * When it matches its contents, each layout sends its size (dp) to JS as onLayoutContent.
 */
class RNHostView(context: Context, appContext: TimelineSink) : ExpoComposeAndroidView<RNHostViewProps>(context, appContext) {
    override val props = RNHostViewProps()

    val onLayoutContent = ActionHandler("onLayoutContent")

    private var contentScope: ContentScope? = null

    @Composable
    override fun Content(scope: ComposableScope) {
        val contentScope = ContentScope(this, scope).also { contentScope = it }
        val modifier = ModifierRegistry.applyModifiers(props.modifiers, appContext, scope, contentScope)
        @Suppress("UNCHECKED_CAST")
        val positioned = HostViewLayoutLambda(LocalDensity.current, this, 0) as (LayoutCoordinates) -> Unit
        AndroidChildren(
            modifier.then(if (props.matchContents.value == true) Modifier.wrapContentSize() else Modifier.fillMaxWidth())
                .onGloballyPositioned(positioned),
        )
    }

    companion object {
        /** The content was laid out: a view that matches its contents reports their size. */
        @JvmStatic
        fun j(density: Density, view: RNHostView, coordinates: LayoutCoordinates): Any {
            if (view.props.matchContents.value != true) return Unit
            val event = with(density) {
                LayoutContentEvent(coordinates.size.width.toDp().value.toDouble(), coordinates.size.height.toDp().value.toDouble())
            }
            view.contentScope?.dispatch(view.onLayoutContent, event)
            return Unit
        }

        @JvmStatic
        fun k(density: Density, view: RNHostView, offset: Any): Any = Unit
    }
}
