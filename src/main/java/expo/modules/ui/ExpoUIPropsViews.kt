package expo.modules.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.ActionHandler
import app.ui.props.ComposeContentAdapter
import app.ui.props.SliderUtils
import content.ContentScope
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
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
    View(IconView::class)
    View(ImageView::class)
}

/** ComposeContentAdapter [kind] as a view's content, its two events sent as [first] and [second]. */
@Suppress("UNCHECKED_CAST")
private fun <P : Any> adapter(kind: Int, first: String, second: String): @Composable (ContentScope, P) -> Unit =
    ComposeContentAdapter(kind, ActionHandler(first), ActionHandler(second)) as @Composable (ContentScope, P) -> Unit
