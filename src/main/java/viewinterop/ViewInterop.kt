package viewinterop

import androidx.compose.runtime.Composer
import platform.TextInputHost
import platform.ViewTreeOwners
import platform.WrappedComposition

/** The content a wrapped composition sets: [content] composed as it was given. */
class ContentUpdate(private val composition: WrappedComposition, private val owners: ViewTreeOwners, private val content: Function2<Any?, Any?, Any?>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}

/** A text input session's callback into its host (merged lambda; [kind] 27). */
class SessionCallback(@JvmField val host: TextInputHost, private val kind: Int)
