package touch

import interop.DispatchToViewState

/** Where a pointer gesture is being dispatched. */
class TouchDispatch(@JvmField var state: DispatchToViewState)
