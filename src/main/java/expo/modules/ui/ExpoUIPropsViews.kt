package expo.modules.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.carousel.CarouselDefaults
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.ActionHandler
import app.ui.props.ComposeContentAdapter
import app.ui.props.ComposeLambdaAdapter
import app.ui.props.ModifierRegistry
import app.ui.props.UIComposableScope
import app.ui.props.SliderUtils
import content.ContentScope
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.icon.IconView
import expo.modules.ui.image.ImageView

/**
 * The views whose content is ComposeContentAdapter (its kind picks the body; both events go to JS
 * through the content scope), the slider, and the icon and image views.
 */
fun ModuleDefinitionBuilder.PropsAdapterViews() {
    // The nested records' descriptors, so the host fills them from JS maps.
    app.ui.props.SurfaceBorderPropsAccessor.surfaceBorderPropsInfo
    app.ui.props.SelectableDatesRecordAccessor.descriptor
    props.ColorOverridesAdapter.descriptor
    app.ui.props.SliderColorsDescriptor.descriptor
    app.ui.props.TooltipBoxViewPropsAccessor.descriptor
    ui.icon.props.IconPropsMeta.descriptor
    ui.graphics.props.ImageSourceTypes.DEFAULT

    ExpoUIView("DatePickerDialogView", { DatePickerDialogProps() }, "onDateSelected", "onDismissRequest", content = adapter(1, "onDateSelected", "onDismissRequest"))
    ExpoUIView("TimePickerDialogView", { TimePickerDialogProps() }, "onDateSelected", "onDismissRequest", content = adapter(3, "onDateSelected", "onDismissRequest"))
    ExpoUIView("SurfaceView", { SurfaceProps() }, "onClick", "onCheckedChange", content = adapter(4, "onClick", "onCheckedChange"))
    // The tooltip box keeps its TooltipState and whether the tooltip shows in two states of its own.
    ExpoUIView("TooltipBoxView", { TooltipBoxViewProps() }) { scope, props ->
        val boxes = remember { ComposeContentAdapter(5, mutableStateOf<Any?>(null), mutableStateOf<Any?>(false)) }
        @Suppress("UNCHECKED_CAST")
        (boxes as @Composable (ContentScope, TooltipBoxViewProps) -> Unit)(scope, props)
    }
    ExpoUIView("SliderView", { SliderProps() }, "onValueChanged") { scope, props -> SliderUtils.SliderContent(scope, props) }
    // The carousel's items are its child views, one an item, through ComposeLambdaAdapter's item kind.
    app.ui.props.HorizontalUncontainedCarouselPropsAccessor.descriptor
    ExpoUIView("HorizontalUncontainedCarouselView", { HorizontalUncontainedCarouselProps() }) { scope, props ->
        val children = (0 until scope.container.childCount).mapNotNull { scope.container.getChildAt(it) as? ExpoComposeView<*> }
        val state = rememberCarouselState { children.size }
        val itemContent: @Composable (UIComposableScope, Int) -> Unit = { itemScope, index -> children.getOrNull(index)?.Content(itemScope) }
        val item = rememberComposableLambda(-1, true, itemContent)
        @Suppress("UNCHECKED_CAST")
        val content = remember(item) { ComposeLambdaAdapter(item, 0) } as @Composable CarouselItemScope.(Int) -> Unit
        val padding = props.contentPadding?.value
        HorizontalUncontainedCarousel(
            state,
            props.itemWidth.dp,
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            (props.itemSpacing ?: 0f).dp,
            if (props.flingBehavior == FlingBehaviorType.SINGLE_ADVANCE) CarouselDefaults.singleAdvanceFlingBehavior(state) else CarouselDefaults.noSnapFlingBehavior(),
            props.userScrollEnabled ?: true,
            (padding as? PaddingValuesRecord)?.toPaddingValues() ?: PaddingValues(((padding as? Number)?.toFloat() ?: 0f).dp),
            content,
        )
    }
    View(IconView::class)
    View(ImageView::class)
}

/** ComposeContentAdapter [kind] as a view's content, its two events sent as [first] and [second]. */
@Suppress("UNCHECKED_CAST")
private fun <P : Any> adapter(kind: Int, first: String, second: String): @Composable (ContentScope, P) -> Unit =
    ComposeContentAdapter(kind, ActionHandler(first), ActionHandler(second)) as @Composable (ContentScope, P) -> Unit
