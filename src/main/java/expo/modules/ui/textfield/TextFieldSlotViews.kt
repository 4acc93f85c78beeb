package expo.modules.ui.textfield

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableScope
import bridge.modules.TimelineSink
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.views.ExpoComposeView

/** The slot views of a BasicTextField's decoration (the inner text field and the placeholder) have no props. */
class TextFieldSlotProps : Record

/** Where a BasicTextField's decoration puts the inner text field: its child views. */
class InnerTextFieldView(context: Context, appContext: TimelineSink) : ExpoComposeView<TextFieldSlotProps>(context, appContext) {
    override val props = TextFieldSlotProps()

    @Composable
    override fun Content(scope: ComposableScope) = Children(scope)
}

/** A BasicTextField's placeholder: its child views. */
class PlaceholderView(context: Context, appContext: TimelineSink) : ExpoComposeView<TextFieldSlotProps>(context, appContext) {
    override val props = TextFieldSlotProps()

    @Composable
    override fun Content(scope: ComposableScope) = Children(scope)
}
