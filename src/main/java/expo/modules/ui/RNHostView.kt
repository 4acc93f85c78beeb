package expo.modules.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import bridge.modules.TimelineSink
import content.ContentScope
import expo.modules.kotlin.views.ExpoComposeAndroidView

/** Expo UI's RNHostView: React Native views shown inside the Compose tree (through an AndroidView). */
class RNHostView(context: Context, appContext: TimelineSink) : ExpoComposeAndroidView<RNHostViewProps>(context, appContext) {
    override val props = RNHostViewProps()

    @Composable
    override fun Content(scope: ComposableScope) {
        val modifier = ModifierRegistry.applyModifiers(props.modifiers, appContext, scope, ContentScope(this, scope))
        AndroidChildren(modifier.then(if (props.matchContents.value == true) Modifier.wrapContentSize() else Modifier.fillMaxWidth()))
    }
}
