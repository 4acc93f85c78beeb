package app.coords

/** A child's layout coordinates: its bounds in its parent, null while unplaced. */
class ChildCoordinates(@JvmField val bounds: app.geometry.Bounds?)
