package popup

import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

/** A popup's content. */
fun interface PopupContent {
    fun content(composer: Composer, changed: Int)
}

/** A popup's layout: its content, and where it goes. */
interface PopupLayout {
    fun content(composer: Composer, changed: Int)

    fun setPositionProvider(provider: androidx.compose.ui.window.PopupPositionProvider)

    fun updatePosition()
}

/** A popup's lambdas: [semanticsBlock] marks its content a popup. */
object PopupLambdas {
    @JvmField
    val semanticsBlock: Function1<Any?, Any?> = { receiver -> (receiver as SemanticsPropertyReceiver).popup() }
}
