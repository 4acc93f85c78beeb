/*
 * Restart lambda that runs the embedded Android view composable again: invoke takes the composer,
 * discards the passed int and forwards the captured content, modifier, both callbacks and flags.
 */
package ui.compose.bridge

import app.internal.Composer
import app.internal.ComposerOps
import kotlin.jvm.internal.Lambda
import modifiers.Modifier

/**
 * Restart lambda that composes the embedded Android view again with its captured arguments.
 */
class ContentRecomposeLambda(
    @JvmField val content: Function1<*, *>,
    @JvmField val modifier: Modifier,
    @JvmField val onStart: Function1<*, *>,
    @JvmField val onEnd: Function1<*, *>,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The captured flags, with the lowest bit set, go through updateChangedFlags whatever
        // value the caller supplied.
        val changed = ComposerOps.updateChangedFlags(
            flags or 1
        )
        ContentLambdaSupport.androidView(
            content,
            modifier,
            onStart,
            onEnd,
            composer,
            changed
        )
    }
}
