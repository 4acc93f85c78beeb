/*
 * Defines the module the host loads as ExpoUI. It touches every props descriptor and registers the
 * class-based views: the host, RN host and slot views and the two lazy lists with scrollToItem.
 * Each functional Compose view is declared through ExpoUIView, which wraps a props factory and a
 * content lambda in a ComposeFunctionHolder. Layout, progress, card, pager, sheet, pull-to-refresh
 * and shape views are declared here, and ControlViews and PropsAdapterViews add the rest to the
 * same builder.
 */
package expo.modules.ui

import android.content.Context
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import app.common.ActionHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.shared.util.AppUtils
import app.device.ContainedLoadingIndicator
import app.device.LoadingIndicator
import app.ui.compose.ComposableScope
import app.ui.props.HostPropsAccessor
import app.ui.props.ModalBottomSheetContent
import app.ui.props.PagerContentLambda
import app.ui.props.PullToRefreshContent
import app.ui.props.LayoutContentEventAccessor
import app.ui.props.LayoutPropsDescriptor
import app.ui.props.ModifierRegistry
import app.ui.props.RnHostViewPropsDescriptor
import app.ui.props.ShapePropsAccessor
import app.ui.props.SpacerPropsAccessor
import bridge.modules.TimelineSink
import com.bumptech.glide.f_2
import com.facebook.react.uimanager.A_2
import content.ContentScope
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.kotlin.views.ComposeFunctionHolder
import moduleapi.ExpoModule
import spacer.SpacerUtils

/** Expo UI, the module JS finds as "ExpoUI": its Compose views. */
class ExpoUIModule : ExpoModule() {
    override fun definition() = ModuleDefinition {
        // The props records' descriptors, so the host fills the views' props from JS maps.
        HostPropsAccessor.descriptor
        RnHostViewPropsDescriptor.DESCRIPTOR
        LayoutPropsDescriptor.descriptor
        SpacerPropsAccessor.descriptor
        ShapePropsAccessor.descriptor
        LayoutContentEventAccessor.propsDescriptor
        ModifierRegistry
        app.ui.props.CircularProgressIndicatorPropsAccessor.circularProgressIndicatorPropsDescriptor
        app.ui.props.DrawStopIndicatorConfigDescriptor.descriptor
        app.ui.props.CardColorsTypeProvider.descriptor
        app.ui.props.CardBorderDescriptor.descriptor
        app.ui.props.CardPropsBridge.descriptor
        app.ui.props.ElevatedCardPropsDescriptor.descriptor
        app.ui.props.OutlinedCardPropsBridge.descriptor
        app.ui.props.ContentPaddingDescriptor.descriptor
        app.ui.props.LazyColumnPropsBinding.descriptor
        app.ui.props.LazyRowPropsAccessor.descriptor
        app.ui.props.PagerPageChangeBinding.descriptor
        app.ui.props.HorizontalPagerEventBridge.descriptor
        app.ui.props.PagerDragBinding.descriptor
        app.ui.props.TimePickerDialogPropsDescriptor.DESCRIPTOR
        app.ui.props.PullToRefreshBoxPropsDescriptor.DESCRIPTOR
        app.ui.props.LoadingIndicatorPropsDescriptor.descriptor
        app.ui.props.ContainedLoadingIndicatorPropsAccessor.descriptor

        Name("ExpoUI")
        // HostView, RNHostView and SlotView are registered as classes; only RNHostView declares an
        // event, onLayoutContent.
        View(HostView::class)
        View(RNHostView::class) { Events("onLayoutContent") }
        View(SlotView::class)
        // scrollToItem is exposed per view instance, and the index from JS is passed to the view
        // unchanged.
        View(LazyColumnView::class) { AsyncFunction("scrollToItem") { view: LazyColumnView, index: Int -> view.scrollToItem(index) } }
        View(LazyRowView::class) { AsyncFunction("scrollToItem") { view: LazyRowView, index: Int -> view.scrollToItem(index) } }
        // The four layout views share LayoutProps and differ only in which f_2 member renders
        // them.
        ExpoUIView("BoxView", { LayoutProps() }) { scope, props -> f_2.a(scope, props) }
        ExpoUIView("RowView", { LayoutProps() }) { scope, props -> f_2.b(scope, props) }
        ExpoUIView("ColumnView", { LayoutProps() }) { scope, props -> f_2.d(scope, props) }
        ExpoUIView("FlowRowView", { LayoutProps() }) { scope, props -> f_2.f(scope, props) }
        ExpoUIView("SpacerView", { SpacerProps() }) { scope, props -> SpacerUtils.SpacerContent(scope, props) }
        ExpoUIView("LinearProgressIndicatorView", { LinearProgressIndicatorProps() }) { scope, props -> ContainerContent.LinearProgress(scope, props) }
        ExpoUIView("CircularProgressIndicatorView", { CircularProgressIndicatorProps() }) { scope, props -> ContainerContent.CircularProgress(scope, props) }
        // Both loading indicators are called as scope extensions, with the current composer and 0
        // passed explicitly.
        ExpoUIView("LoadingIndicatorView", { LoadingIndicatorProps() }) { scope, props -> scope.LoadingIndicator(props, currentComposer, 0) }
        ExpoUIView("ContainedLoadingIndicatorView", { ContainedLoadingIndicatorProps() }) { scope, props -> scope.ContainedLoadingIndicator(props, currentComposer, 0) }
        ExpoUIView("HorizontalDividerView", { DividerProps() }) { scope, props -> A_2.a(scope, props) }
        ExpoUIView("VerticalDividerView", { DividerProps() }) { scope, props -> A_2.f(scope, props) }
        ExpoUIView("CardView", { CardProps() }) { scope, props -> ContainerContent.Card(scope, props) }
        ExpoUIView("ElevatedCardView", { ElevatedCardProps() }) { scope, props -> ContainerContent.ElevatedCard(scope, props) }
        // The five handlers are built once and destructured in pagerEvents' order, so that array's
        // order decides which callback PagerContentLambda receives. The two null states are
        // remembered with them.
        ExpoUIView("HorizontalPagerView", { HorizontalPagerProps() }, *pagerEvents) { scope, props ->
            val pager = remember {
                val (current, settled, scroll, inProgress, drag) = pagerEvents.map(::ActionHandler)
                PagerContentLambda(current, settled, scroll, inProgress, drag, mutableStateOf(null), mutableStateOf(null))
            }
            pager(scope, props)
        }
        // The same onDismissRequest handler fills all four of ModalBottomSheetContent's callback
        // slots, so each of them reaches JS as onDismissRequest. The handler is created on every
        // composition, not remembered.
        ExpoUIView("ModalBottomSheetView", { ModalBottomSheetViewProps() }, "onDismissRequest") { scope, props ->
            val dismiss = ActionHandler("onDismissRequest")
            ModalBottomSheetContent(dismiss, dismiss, dismiss, dismiss)(scope, props)
        }
        ExpoUIView("PullToRefreshBoxView", { PullToRefreshBoxProps() }, "onRefresh") { scope, props ->
            val state = rememberPullToRefreshState()
            // isRefreshing comes straight from props, so the refresh state changes only when JS
            // updates it; a pull just dispatches onRefresh with a Unit payload.
            PullToRefreshBox(
                props.isRefreshing,
                { scope.dispatch(ActionHandler("onRefresh"), Unit) },
                ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
                state,
                f_2.contentAlignment(props.contentAlignment),
                indicator = { with(PullToRefreshContent(props, scope, state, props.isRefreshing)) { invoke() } },
            ) { scope.Children() }
        }
        ExpoUIView("OutlinedCardView", { OutlinedCardProps() }) { scope, props -> ContainerContent.OutlinedCard(scope, props) }
        // A copy, so that the shape's drawing (remembered per props object) follows a props update.
        ExpoUIView("ShapeView", { ShapeProps() }) { scope, props -> AppUtils.ShapeContent(scope, props.copy(), currentComposer, 0) }
        // ControlViews and PropsAdapterViews register further views on this same builder, after
        // the ones above.
        ControlViews()
        PropsAdapterViews()
    }
}

/** The pager's events, in the order HorizontalPagerContent takes their callbacks. */
private val pagerEvents = arrayOf("onCurrentPageChange", "onSettledPageChange", "onPageScroll", "onScrollInProgressChange", "onDragInteraction")

/** A functional Expo UI view: its props record and the content composed from them. */
fun <P : Any> ModuleDefinitionBuilder.ExpoUIView(
    name: String,
    props: () -> P,
    vararg events: String,
    content: @Composable (ContentScope, P) -> Unit,
) = View(name, ComposeFunctionHolder::class, { context: Context, appContext: TimelineSink ->
    // Props are filled in place, so the content runs again even though its arguments are the same objects.
    ComposeFunctionHolder(context, appContext, name, props()) @NonSkippableComposable { scope: ComposableScope, p: P -> content(ContentScope(this, scope), p) }
}) { Events(*events) }
