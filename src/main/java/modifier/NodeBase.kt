package modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/** A modifier node: the scope its work runs in, told when it leaves the tree. */
open class NodeBase {
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun coroutineScope(): CoroutineScope {
        if (!scope.isActive) scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        return scope
    }

    open fun onDetached() {
        scope.cancel()
    }
}
