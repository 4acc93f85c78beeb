package ui.compose.bridge

import node.LayoutNode

/** The view holder of an AndroidView's layout node. */
fun ContentLambdaSupport.holderOf(node: LayoutNode): LayoutNodeRef = node.interopViewFactoryHolder as LayoutNodeRef

/** Compose's AndroidView with a factory, modifier and update block. */
@Suppress("UNCHECKED_CAST")
fun ContentLambdaSupport.simpleAndroidView(factory: Function1<*, *>, modifier: modifiers.Modifier, update: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.ui.viewinterop.AndroidView(factory as (android.content.Context) -> android.view.View, modifier, update as (android.view.View) -> Unit)
    }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

/** Composer.shouldExecute with the skip bit first (as the bridge's restart lambdas call it). */
fun androidx.compose.runtime.Composer.shouldExecute(skipBit: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, skipBit)

/** Compose's LaunchedEffect keyed on [key], running [block]. */
@Suppress("UNCHECKED_CAST")
fun app.internal.ComposerOps.launchEffect(key: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) {
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
