/*
 * Forwards a four-argument call to [target], with [kind] choosing the path. Kinds 0 to 3 cast
 * [target] to a ComposableLambda and call it with a new UIComposableScope, the second argument as
 * an Int item, the composer and a narrowed changed mask. Any other kind reads the second argument
 * as SnackbarHostProps and passes it to MapConverter.render, along with the first argument as a
 * ContentScope, the props box and the composer.
 */
package app.ui.props

import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import app.internal.Composer
import app.ui.state.ExpoPropsBox
import content.ContentScope
import app.render.MapConverter
import expo.modules.ui.SnackbarHostProps

/**
 * Content lambda for the carousels, the horizontal pager and the snackbar host;
 * [kind] selects which one.
 */
class ComposeLambdaAdapter(val target: Any?, val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                // The arguments are cast without checks, so a non-Number item or changed value
                // throws, and so does a null composer at the !! below. The mask keeps only the 112
                // bits and sets 512, so changed = 127 gives 112 or 512 = 624.
                val item = (p2 as Number).toInt()
                val composer = p3 as Composer?
                val changed = (p4 as Number).toInt()
                (target as ComposableLambda).invoke(
                    UIComposableScope(),
                    item,
                    composer!!,
                    changed and 112 or 512
                )
            }
            // Kinds 1, 2 and 3 run exactly the same casts, call and mask as kind 0.
            1 -> {
                val item = (p2 as Number).toInt()
                val composer = p3 as Composer?
                val changed = (p4 as Number).toInt()
                (target as ComposableLambda).invoke(
                    UIComposableScope(),
                    item,
                    composer!!,
                    changed and 112 or 512
                )
            }
            2 -> {
                val item = (p2 as Number).toInt()
                val composer = p3 as Composer?
                val changed = (p4 as Number).toInt()
                (target as ComposableLambda).invoke(
                    UIComposableScope(),
                    item,
                    composer!!,
                    changed and 112 or 512
                )
            }
            3 -> {
                val item = (p2 as Number).toInt()
                val composer = p3 as Composer?
                val changed = (p4 as Number).toInt()
                (target as ComposableLambda).invoke(
                    UIComposableScope(),
                    item,
                    composer!!,
                    changed and 112 or 512
                )
            }
            else -> {
                val props = p2 as SnackbarHostProps
                val composer = p3 as Composer?
                val changed = (p4 as Number).toInt()
                // The delegate returns itself; only its property entry is read.
                val field by target as ExpoPropsBox
                // Unlike in the other kinds, the composer may be null here. The mask is (changed
                // and 112) or (changed and 14) or 8, so changed = 6 gives 0 or 6 or 8 = 14.
                MapConverter.render(
                    p1 as ContentScope,
                    props,
                    target as ExpoPropsBox,
                    composer,
                    changed and 112 or (changed and 14 or 8)
                )
            }
        }
    }

}
