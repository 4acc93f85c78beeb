package sk

import app.coroutines.ResumableTask
import app.coroutines.start
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.common.ActionHandler
import app.ui.props.ModifierRegistry
import app.ui.props.UIComposableScope
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.ui.ModalBottomSheetViewProps
import kotlin.reflect.KType

/** Expo UI's ModalBottomSheet (b): its child views in a Material3 modal bottom sheet; [M0] describes a Kotlin type. */
object ModalBottomSheetContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun b(
        scope: ContentScope,
        props: ModalBottomSheetViewProps,
        @Suppress("UNUSED_PARAMETER") first: ActionHandler,
        @Suppress("UNUSED_PARAMETER") second: ActionHandler,
        @Suppress("UNUSED_PARAMETER") third: ActionHandler,
        onDismissRequest: () -> Unit,
    ) {
        val state = rememberModalBottomSheetState(props.skipPartiallyExpanded)
        // Opens fully at first when asked to (and it has a partial height to skip); a failed expand is ignored (ResumableTask kind 17).
        LaunchedEffect(state) { ResumableTask(props, state, null, 17).start(this) }
        val container = e_2.x(props.containerColor) ?: BottomSheetDefaults.ContainerColor
        ModalBottomSheet(
            onDismissRequest,
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            state,
            containerColor = container,
            contentColor = e_2.x(props.contentColor) ?: contentColorFor(container),
            dragHandle = if (props.showDragHandle) ({ BottomSheetDefaults.DragHandle() }) else null,
        ) { scope.container.Children(UIComposableScope(columnScope = this)) }
    }

    @JvmStatic
    fun M0(type: KType): hi.LazyType = hi.LazyType(type, null)
}
