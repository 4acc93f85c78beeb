package modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A modifier node: the scope its work runs in, told when it leaves the tree. */
open class NodeBase {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun coroutineScope(): CoroutineScope = scope

    open fun onDetached() {
    }
}
