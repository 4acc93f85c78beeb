package filter

import accumulator.ChangeAccumulator
import app.media.codec.Path
import snapshot.ChildKey
import snapshot.Index
import snapshot.IndexedNode
import snapshot.TreeNode

/** Applies changes to a query's view, reporting each child change. */
interface NodeFilter {
    fun updateChild(snap: IndexedNode, key: ChildKey, newChild: TreeNode, affectedPath: Path, source: CompleteChildSource?, accumulator: ChangeAccumulator?): IndexedNode

    fun updateFullNode(snapshot: IndexedNode, newSnap: IndexedNode, accumulator: ChangeAccumulator?): IndexedNode

    fun updatePriority(snap: IndexedNode, child: TreeNode): IndexedNode

    fun filtersNodes(): Boolean

    fun getIndexedFilter(): NodeFilter

    fun getIndex(): Index
}

/** Gives a view's complete children. */
interface CompleteChildSource
