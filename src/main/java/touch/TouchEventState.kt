package touch

/** Where a touch happens: the React surface [surfaceId]. */
class TouchEventState(@JvmField val surfaceId: Int)
