package modifiers

import androidx.compose.runtime.Composer

/** Ends a node group (true) or a replace group (false). */
internal fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Whether the transition is being seeked. */
internal val androidx.compose.animation.core.Transition<*>.seeking: Boolean get() = isSeeking

/** placeable.place(x, y, zIndex) in this scope. */
internal fun androidx.compose.ui.layout.Placeable.PlacementScope.place(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int, zIndex: Float) =
    placeable.place(x, y, zIndex)

/** placeable.placeWithLayer(x, y, layerBlock) in this scope ([defaults] bit 2: zIndex left at 0). */
internal fun androidx.compose.ui.layout.Placeable.PlacementScope.placeWithLayer(
    placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int, layerBlock: androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit, defaults: Int,
) = placeable.placeWithLayer(x, y, 0f, layerBlock)

internal fun androidx.compose.ui.graphics.drawscope.DrawScope.drawContext(): androidx.compose.ui.graphics.drawscope.DrawContext = drawContext
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.density() = density
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.layoutDirection() = layoutDirection
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.canvas() = canvas
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.size() = size
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.setDensity(value: androidx.compose.ui.unit.Density) { density = value }
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.setLayoutDirection(value: androidx.compose.ui.unit.LayoutDirection) { layoutDirection = value }
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.setCanvas(value: androidx.compose.ui.graphics.Canvas) { canvas = value }
internal fun androidx.compose.ui.graphics.drawscope.DrawContext.setSize(value: androidx.compose.ui.geometry.Size) { size = value }

/** Sets a composition's content from a composable lambda. */
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.runtime.Composition.setContent(content: androidx.compose.runtime.internal.ComposableLambda) =
    setContent(content as @androidx.compose.runtime.Composable () -> Unit)

/** A tracked event's name and location. */
internal fun app.ads.AdEvent.name(): String = status.name
internal fun app.ads.AdEvent.location(): String = location

/** The graph's registry: the graph itself. */
internal val core.DependencyContainer.registry: core.DependencyContainer get() = this

internal fun core.DependencyContainer.components(): core.SdkComponents = components

/** The video ad settings each show gets (they hold nothing yet). */
internal fun core.SdkComponents.settingsProvider(): java.util.function.Supplier<app.ads.AdSettings> =
    java.util.function.Supplier { app.ads.AdSettings() }
