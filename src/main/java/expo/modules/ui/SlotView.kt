package expo.modules.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableScope
import bridge.modules.TimelineSink
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.views.ExpoComposeView

/** The props of a SlotView: the name of the parent's slot its children fill. */
class SlotViewProps : Record {
    @Field var slotName: String = ""
}

/** Expo UI's SlotView: a named group of child views that a parent view composes in one of its slots. */
class SlotView(context: Context, appContext: TimelineSink) : ExpoComposeView<SlotViewProps>(context, appContext) {
    override val props = SlotViewProps()

    @Composable
    override fun Content(scope: ComposableScope) = Children(scope)
}
