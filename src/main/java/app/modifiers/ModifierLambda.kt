package app.modifiers

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/** A composed modifier's factory (merged lambda; [kind] 4: the text magnifier at [center], its size told to [onSize]). */
class ModifierLambda(private val kind: Int, private val center: Function0<Any?>, private val onSize: Function1<Any?, Any?>) :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.magnifier(sourceCenter = { center() as Offset }, onSizeChanged = { onSize(it) })
}
