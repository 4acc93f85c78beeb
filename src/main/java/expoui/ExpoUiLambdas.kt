package expoui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import content.ContentScope

/** A shape record's outline (kind 0 of the shape factory). */
typealias ShapeRecordLambda = app.ui.props.ShapeOutlineFactory

object ModifierBuilder {
    private val apply: @Composable (List<Map<String, Any?>>?, Any?, ComposableScope?, ContentScope?) -> Modifier =
        { modifiers, appContext, scope, contentScope -> ModifierRegistry.applyModifiers(modifiers, appContext, scope, contentScope) }

    /** The modifier of a view's `modifiers` props (ModifierRegistry.applyModifiers), composed in [composer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun build(modifiers: List<Map<String, Any?>>?, appContext: Any?, scope: ComposableScope?, contentScope: ContentScope?, composer: Composer, changed: Int): Modifier =
        (apply as (List<Map<String, Any?>>?, Any?, ComposableScope?, ContentScope?, Composer, Int) -> Modifier)(modifiers, appContext, scope, contentScope, composer, changed)
}

/** Composes the Shape view again: ComposeLambda kind 1. */
typealias ShapeViewLambda = app.ui.props.ComposeLambda
