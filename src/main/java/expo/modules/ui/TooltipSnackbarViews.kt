package expo.modules.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableScope
import bridge.modules.TimelineSink
import expo.modules.kotlin.views.ExpoComposeView

// The views JS puts in a TooltipBox's tooltip slot and a snackbar host: each composes its child views
// where its parent shows it, with its colours in its props record (the parents are not in yet).

class PlainTooltipView(context: Context, appContext: TimelineSink) : ExpoComposeView<PlainTooltipViewProps>(context, appContext) {
    override val props = PlainTooltipViewProps()

    @Composable
    override fun Content(scope: ComposableScope) = Children(scope)
}

class RichTooltipView(context: Context, appContext: TimelineSink) : ExpoComposeView<RichTooltipViewProps>(context, appContext) {
    override val props = RichTooltipViewProps()

    @Composable
    override fun Content(scope: ComposableScope) = Children(scope)
}

class SnackbarView(context: Context, appContext: TimelineSink) : ExpoComposeView<SnackbarViewProps>(context, appContext) {
    override val props = SnackbarViewProps()

    @Composable
    override fun Content(scope: ComposableScope) = Children(scope)
}
