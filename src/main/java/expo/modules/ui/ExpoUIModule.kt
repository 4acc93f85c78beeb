package expo.modules.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import app.shared.util.AppUtils
import app.ui.compose.ComposableScope
import app.ui.props.HostPropsAccessor
import app.ui.props.LayoutContentEventAccessor
import app.ui.props.LayoutPropsDescriptor
import app.ui.props.ModifierRegistry
import app.ui.props.RnHostViewPropsDescriptor
import app.ui.props.ShapePropsAccessor
import app.ui.props.SpacerPropsAccessor
import bridge.modules.TimelineSink
import com.bumptech.glide.f_2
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

        Name("ExpoUI")
        View(HostView::class)
        View(RNHostView::class) { Events("onLayoutContent") }
        View(SlotView::class)
        ExpoUIView("BoxView", { LayoutProps() }) { scope, props -> f_2.a(scope, props) }
        ExpoUIView("RowView", { LayoutProps() }) { scope, props -> f_2.b(scope, props) }
        ExpoUIView("ColumnView", { LayoutProps() }) { scope, props -> f_2.d(scope, props) }
        ExpoUIView("FlowRowView", { LayoutProps() }) { scope, props -> f_2.f(scope, props) }
        ExpoUIView("SpacerView", { SpacerProps() }) { scope, props -> SpacerUtils.SpacerContent(scope, props) }
        // A copy, so that the shape's drawing (remembered per props object) follows a props update.
        ExpoUIView("ShapeView", { ShapeProps() }) { scope, props -> AppUtils.ShapeContent(scope, props.copy(), currentComposer, 0) }
        ControlViews()
    }
}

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
