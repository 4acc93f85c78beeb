/*
 * Turns five ActionHandler callbacks and two ExpoPropsBox states into the arguments of
 * HorizontalPagerContent on each composition. Each handler is wrapped in a SwitchCallbackLambda
 * built with the scope and a fixed integer.
 */
package app.ui.props

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.ActionHandler
import content.ContentScope
import app.ui.pager.HorizontalPagerContent
import app.ui.state.ExpoPropsBox
import expo.modules.ui.HorizontalPagerProps

/** Pager content: remembers one callback per handler (keyed on scope and handler) and renders the pager. */
class PagerContentLambda(
    val firstCallback: ActionHandler,
    val secondCallback: ActionHandler,
    val thirdCallback: ActionHandler,
    val fourthCallback: ActionHandler,
    val fifthCallback: ActionHandler,
    val pageIndexState: ExpoPropsBox,
    val pageCountState: ExpoPropsBox,
) {
    @Composable
    operator fun invoke(scope: ContentScope, props: HorizontalPagerProps) {
        // Each remember is keyed on scope and its own handler, so a new wrapper is built only when
        // one of them changes. All five calls must stay unconditional and in this order, since
        // Compose matches remembered values by call position.
        val first: (index: Int) -> Unit =
            remember(scope, firstCallback) {
                return@remember SwitchCallbackLambda(scope, firstCallback, 19)
            }
        val second: (index: Int) -> Unit =
            remember(scope, secondCallback) {
                return@remember SwitchCallbackLambda(scope, secondCallback, 20)
            }
        val third: (index: Int) -> Unit =
            remember(scope, thirdCallback) {
                return@remember SwitchCallbackLambda(scope, thirdCallback, 21)
            }
        val fourth: (index: Int) -> Unit =
            remember(scope, fourthCallback) {
                return@remember SwitchCallbackLambda(scope, fourthCallback, 22)
            }
        val fifth: (index: Int) -> Unit =
            remember(scope, fifthCallback) {
                return@remember SwitchCallbackLambda(scope, fifthCallback, 23)
            }

        // The two state boxes are not remembered; they are read from the fields on every
        // composition and passed through unchanged.
        val pageIndexProps: ExpoPropsBox = pageIndexState
        val pageCountProps: ExpoPropsBox = pageCountState

        HorizontalPagerContent(
            scope,
            props,
            pageIndexProps,
            pageCountProps,
            first,
            second,
            third,
            fourth,
            fifth
        )
        return
    }
}
