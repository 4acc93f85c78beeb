package composables

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import app.media.ActionLambda
import app.ui.props.ModifierRegistry
import app.ui.props.SyncSwitchContent
import content.ContentScope
import content.Restartable
import expo.modules.ui.SyncSwitchProps
import expo.modules.ui.state.ObservableState

/**
 * Expo UI's SyncSwitch: a switch showing the isOn state JS shares (its own state when JS gives none); a
 * toggle writes the state, then calls the onCheckedChangeSync worklet with the same value
 * (app/media/ActionLambda's last kind).
 * SyncSwitchContent restarts it.
 */
object SyncSwitchViews {
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun render(scope: ContentScope, props: SyncSwitchProps) = Restartable(1203618423, { c, f -> SyncSwitchContent(scope, props, f, 0).invoke(c, f) }) {
        val own = remember { ObservableState(false) }
        val state = props.isOn ?: own
        Switch(
            state.c.value as? Boolean ?: false,
            { value -> ActionLambda(29, state, props).invoke(value) },
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            enabled = props.enabled,
        )
    }
}
