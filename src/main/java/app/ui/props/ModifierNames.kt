package app.ui.props

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableScope
import content.ContentScope

/** ModifierRegistry.applyModifiers under the name the shrunk content (PullToRefreshContent) calls. */
@Composable
fun List<Map<String, Any?>>?.toModifier(appContext: Any?, composableScope: ComposableScope?, scope: ContentScope?): Modifier =
    ModifierRegistry.applyModifiers(this, appContext, composableScope, scope)
