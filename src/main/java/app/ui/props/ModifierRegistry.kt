/*
 * Turns a view's list of modifier maps into one Compose Modifier. applyModifiers walks the list in
 * order and hands each map to modifierOf, which picks a branch by the map's "$type" string. Each
 * branch reads its params in one of two ways: into a params record through RecordConverter, using
 * a ParamTypeSupplier or the record's class, or straight off the map as raw numbers. shapeOf,
 * horizontal, vertical and align turn the records' enum values into Compose shapes and alignments.
 * weight and align take effect only when the caller's scope carries a box, row or column scope,
 * and an entry with an unknown type adds nothing.
 */
package app.ui.props

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposableScope
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.kotlin.modules.typeDescriptorOf
import expo.modules.kotlin.records.RecordConverter
import expo.modules.ui.AlphaParams
import expo.modules.ui.AnimateContentSizeParams
import expo.modules.ui.OffsetParams
import expo.modules.ui.WrapContentHeightParams
import expo.modules.ui.WrapContentWidthParams
import expo.modules.ui.ZIndexParams
import expo.modules.ui.convertibles.HorizontalAlignment
import expo.modules.ui.convertibles.VerticalAlignment
import expo.modules.ui.AlignParams
import expo.modules.ui.BackgroundParams
import expo.modules.ui.BorderParams
import expo.modules.ui.BuiltinShapeRecord
import expo.modules.ui.BuiltinShapeType
import expo.modules.ui.ClipParams
import expo.modules.ui.FillMaxHeightParams
import expo.modules.ui.PaddingAllParams
import expo.modules.ui.PaddingParams
import expo.modules.ui.RotateParams
import expo.modules.ui.ShadowParams
import expo.modules.ui.SizeParams
import expo.modules.ui.WeightParams
import expo.modules.ui.WidthParams
import expo.modules.ui.convertibles.AlignmentType
import expo.modules.ui.convertibles.CompositingStrategyType
import expo.modules.ui.convertibles.GraphicsLayerParams
import modifiers.ZIndexElement

/**
 * Expo UI's modifiers: each entry of a view's `modifiers` prop is a map with the modifier's name under
 * "$type" and its params, read into the params record through its descriptor.
 */
object ModifierRegistry {
    /**
     * Runs once, the first time the object is touched, so each descriptor listed here is loaded
     * before the first applyModifiers call converts a map.
     */
    init {
        // The params records' descriptors, so the host converts the modifier maps into them.
        PaddingParamsDescriptor.descriptor
        PaddingAllParamsBridge.descriptor
        SizeParamsBridge.descriptor
        WidthParamsBridge.descriptor
        FillMaxHeightParamsDescriptor.descriptor
        BackgroundParamsDescriptor.descriptor
        BorderParamsAccessor.descriptor
        ClipParamsDescriptor.DESCRIPTOR
        ShadowParamsDescriptor.descriptor
        RotateParamsBinding.descriptor
        WeightParamsAccessor.descriptor
        AlignParamsAccessor.descriptor
        app.ui.bindings.GraphicsLayerParamsBinder.descriptor
    }

    /**
     * Folds the entries in list order, joining each one with then onto what came before, so
     * earlier entries sit outside later ones. For example, [padding 8, background] pads first and
     * paints the background inside the padding, while the reverse order also paints under the
     * padding. A null list gives plain Modifier. A scope that is not a UIComposableScope becomes
     * null, which makes weight and align add nothing.
     */
    @Composable
    fun applyModifiers(
        modifiers: List<Map<String, Any?>>?,
        appContext: Any?,
        composableScope: ComposableScope?,
        eventDispatcher: ContentScope?,
    ): Modifier {
        // Read here, inside composition, because modifierOf and graphicsLayer are plain functions
        // that cannot read LocalDensity themselves.
        val density = LocalDensity.current.density
        return (modifiers ?: emptyList()).fold(Modifier as Modifier) { modifier, config ->
            modifier.then(modifierOf(config, composableScope as? UIComposableScope, density))
        }
    }

    /**
     * Used for records converted by class alone (size, width, fillMaxHeight, clip); the other
     * record branches go through a ParamTypeSupplier instead.
     */
    private inline fun <reified T : Any> Map<String, Any?>.params(): T = RecordConverter.toRecord(this, T::class.java)

    /** The params record of a modifier, of the type its ParamTypeSupplier gives. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Map<String, Any?>.params(type: ParamTypeSupplier): T = RecordConverter.convert(this, typeDescriptorOf(type())) as T

    /**
     * A missing or unknown "$type" falls to else and adds nothing. height, fillMaxSize and
     * fillMaxWidth read raw numbers instead of a record: {"$type":"height"} gives a height of 0
     * dp, and a fillMaxWidth with no Number fraction fills 1f. background and border add nothing
     * when their color is null. weight tries the row scope before the column scope and adds
     * nothing outside both.
     */
    private fun modifierOf(config: Map<String, Any?>, scope: UIComposableScope?, density: Float): Modifier =
        when (config["\$type"]) {
            "padding" -> config.params<PaddingParams>(ParamTypeSupplier.paddingParamsType).let { Modifier.padding(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp) }
            "paddingAll" -> Modifier.padding(config.params<PaddingAllParams>(ParamTypeSupplier.paddingAllParamsType).all.dp)
            "size" -> config.params<SizeParams>().let { Modifier.size(it.width.dp, it.height.dp) }
            "width" -> Modifier.width(config.params<WidthParams>().width.dp)
            "height" -> Modifier.height((config["height"] as? Number ?: 0).toFloat().dp)
            "fillMaxSize" -> Modifier.fillMaxSize((config["fraction"] as? Number)?.toFloat() ?: 1f)
            "fillMaxWidth" -> Modifier.fillMaxWidth((config["fraction"] as? Number)?.toFloat() ?: 1f)
            "fillMaxHeight" -> Modifier.fillMaxHeight(config.params<FillMaxHeightParams>().fraction)
            "wrapContentWidth" -> Modifier.wrapContentWidth(horizontal(config.params<WrapContentWidthParams>(ParamTypeSupplier.wrapContentWidthParamsType).alignment))
            "wrapContentHeight" -> Modifier.wrapContentHeight(vertical(config.params<WrapContentHeightParams>(ParamTypeSupplier.wrapContentHeightParamsType).alignment))
            "offset" -> config.params<OffsetParams>(ParamTypeSupplier.offsetParamsType).let { Modifier.offset(it.x.dp, it.y.dp) }
            "background" -> config.params<BackgroundParams>(ParamTypeSupplier.backgroundParamsType).color?.let { Modifier.background(e_2.w(it)) } ?: Modifier
            "border" -> config.params<BorderParams>(ParamTypeSupplier.borderParamsType).let { params ->
                params.borderColor?.let { Modifier.border(params.borderWidth.dp, e_2.w(it)) } ?: Modifier
            }
            "clip" -> Modifier.clip(shapeOf(config.params<ClipParams>().shape))
            "shadow" -> Modifier.shadow(config.params<ShadowParams>(ParamTypeSupplier.shadowParamsType).elevation.dp)
            "alpha" -> Modifier.alpha(config.params<AlphaParams>(ParamTypeSupplier.alphaParamsType).alpha)
            "rotate" -> Modifier.rotate(config.params<RotateParams>(ParamTypeSupplier.rotateParamsType).degrees)
            "zIndex" -> Modifier.then(ZIndexElement(config.params<ZIndexParams>(ParamTypeSupplier.zIndexParamsType).index))
            "animateContentSize" -> config.params<AnimateContentSizeParams>(ParamTypeSupplier.animateContentSizeParamsType).let {
                // Each entry builds a new spring spec from the record's damping ratio and
                // stiffness.
                Modifier.animateContentSize(spring(it.dampingRatio, it.stiffness))
            }
            "graphicsLayer" -> graphicsLayer(config, density)
            "weight" -> config.params<WeightParams>(ParamTypeSupplier.weightParamsType).weight.let { weight ->
                scope?.rowScope?.run { Modifier.weight(weight) } ?: scope?.columnScope?.run { Modifier.weight(weight) } ?: Modifier
            }
            "align" -> config.params<AlignParams>(ParamTypeSupplier.alignParamsType).alignment?.let { align(it, scope) } ?: Modifier
            else -> Modifier
        }

    /**
     * START and END map to their Alignment.Horizontal; null or any other value centers.
     */
    private fun horizontal(value: HorizontalAlignment?) = when (value) {
        HorizontalAlignment.START -> Alignment.Start
        HorizontalAlignment.END -> Alignment.End
        else -> Alignment.CenterHorizontally
    }

    /**
     * TOP and BOTTOM map across; null or any other value centers vertically.
     */
    private fun vertical(value: VerticalAlignment?) = when (value) {
        VerticalAlignment.TOP -> Alignment.Top
        VerticalAlignment.BOTTOM -> Alignment.Bottom
        else -> Alignment.CenterVertically
    }

    /**
     * Anything that is not a Number gives the default, whether the key is missing or holds a
     * string such as "2".
     */
    private fun number(config: Map<String, Any?>, name: String, default: Float) = (config[name] as? Number)?.toFloat() ?: default

    /**
     * Only the compositing strategy and the shape come from the params record. The rotations,
     * scales, alpha, translations and shadow elevation are read off the raw map with identity
     * defaults: 0 for rotation, translation and elevation, and 1 for scale and alpha. So a layer
     * with no values set leaves the content as it is.
     */
    private fun graphicsLayer(config: Map<String, Any?>, density: Float): Modifier {
        val params = config.params<GraphicsLayerParams>(ParamTypeSupplier.graphicsLayerParamsType)
        // OFFSCREEN and MODULATE map to their Compose strategies; null or any other value gives
        // Auto.
        val strategy = when (params.compositingStrategy) {
            CompositingStrategyType.OFFSCREEN -> CompositingStrategy.Offscreen
            CompositingStrategyType.MODULATE -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
        return Modifier.graphicsLayer(
            GraphicsLayerApplier(
                number(config, "rotationX", 0f), number(config, "rotationY", 0f), number(config, "rotationZ", 0f),
                number(config, "scaleX", 1f), number(config, "scaleY", 1f), number(config, "alpha", 1f),
                number(config, "translationX", 0f), density, number(config, "translationY", 0f), params,
                number(config, "shadowElevation", 0f), shapeOf(params.shape), strategy,
            ),
        )
    }

    /** The built-in shape a clip or layer takes; a rectangle when none is given. */
    fun shapeOf(record: BuiltinShapeRecord?): Shape {
        record ?: return RectangleShape
        // Only CUT_CORNER uses this single radius, and a null radius becomes 0 dp.
        val radius = (record.radius ?: 0f).dp
        return when (record.type) {
            BuiltinShapeType.RECTANGLE -> RectangleShape
            // A circle ignores every radius the record holds.
            BuiltinShapeType.CIRCLE -> CircleShape
            // Each corner takes its own value, else the shared radius, else 0. For example, radius
            // 8 with topStart 16 gives corners 16, 8, 8, 8 dp (topStart, topEnd, bottomEnd,
            // bottomStart).
            BuiltinShapeType.ROUNDED_CORNER -> RoundedCornerShape(
                (record.topStart ?: record.radius ?: 0f).dp, (record.topEnd ?: record.radius ?: 0f).dp,
                (record.bottomEnd ?: record.radius ?: 0f).dp, (record.bottomStart ?: record.radius ?: 0f).dp,
            )
            BuiltinShapeType.CUT_CORNER -> CutCornerShape(radius)
        }
    }

    /**
     * Tries the box scope first, then the row scope, then the column scope, and aligns within the
     * first one present. A type that does not fit that scope centers: TOP_START inside a row gives
     * CenterVertically. With no scope at all it adds nothing.
     */
    private fun align(type: AlignmentType, scope: UIComposableScope?): Modifier {
        scope?.boxScope?.let { box ->
            val alignment = when (type) {
                AlignmentType.TOP_START -> Alignment.TopStart
                AlignmentType.TOP_CENTER -> Alignment.TopCenter
                AlignmentType.TOP_END -> Alignment.TopEnd
                AlignmentType.CENTER_START -> Alignment.CenterStart
                AlignmentType.CENTER_END -> Alignment.CenterEnd
                AlignmentType.BOTTOM_START -> Alignment.BottomStart
                AlignmentType.BOTTOM_CENTER -> Alignment.BottomCenter
                AlignmentType.BOTTOM_END -> Alignment.BottomEnd
                else -> Alignment.Center
            }
            // align is a member extension of BoxScope, so it can only be called inside with(box);
            // the row and column branches work the same way.
            return with(box) { Modifier.align(alignment) }
        }
        scope?.rowScope?.let { row ->
            val alignment = when (type) {
                AlignmentType.TOP -> Alignment.Top
                AlignmentType.BOTTOM -> Alignment.Bottom
                else -> Alignment.CenterVertically
            }
            return with(row) { Modifier.align(alignment) }
        }
        scope?.columnScope?.let { column ->
            val alignment = when (type) {
                AlignmentType.START -> Alignment.Start
                AlignmentType.END -> Alignment.End
                else -> Alignment.CenterHorizontally
            }
            return with(column) { Modifier.align(alignment) }
        }
        return Modifier
    }
}
