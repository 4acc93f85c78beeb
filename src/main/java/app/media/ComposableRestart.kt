/*
 * Recomposes a loading indicator when Compose restarts its group. invoke takes the composer
 * Compose passes, rebuilds the changed flags and calls the plain or contained indicator on the
 * kept scope and props.
 */
package app.media

import androidx.compose.runtime.Composer
import app.device.ContainedLoadingIndicator
import app.device.LoadingIndicator
import content.ContentScope
import expo.modules.ui.ContainedLoadingIndicatorProps
import expo.modules.ui.LoadingIndicatorProps

/** Composes a loading indicator again (kind 18 the plain one, 17 the contained one). */
class ComposableRestart(private val scope: ContentScope, private val props: Any, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The flags come from the stored changed value with bit 0 set, not from the flags
        // argument.
        val updated = runtime.ChangedFlags.update(changed or 1)
        // Every kind other than 18 takes the contained branch, so its props must be
        // ContainedLoadingIndicatorProps for the cast.
        if (kind == 18) scope.LoadingIndicator(props as LoadingIndicatorProps, composer as Composer, updated)
        else scope.ContainedLoadingIndicator(props as ContainedLoadingIndicatorProps, composer as Composer, updated)
        // Function2 needs a return value, so Unit is returned.
        return Unit
    }
}
