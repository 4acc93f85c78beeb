package C

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Sets a node's test tag to [tag] (shrunk lambda; [kind] 26). */
@Suppress("ClassName")
class TestTagSetter(private val tag: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).testTag = tag
    }
}
