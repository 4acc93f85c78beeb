package app.render

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui.props.ModifierRegistry
import app.ui.state.ExpoPropsBox
import content.ContentScope
import content.compose
import expo.modules.ui.SnackbarHostProps

/** Expo UI's snackbar host body, as ComposeLambdaAdapter calls it (composer and flags last). */
object MapConverter {
    /** Material3's SnackbarHost showing the snackbars of the SnackbarHostState [state] holds, with the props' modifiers. */
    fun render(scope: ContentScope, props: SnackbarHostProps, state: ExpoPropsBox, composer: Composer?, changed: Int) {
        composer!!.compose {
            SnackbarHost(state.value as SnackbarHostState, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope))
        }
    }
}
