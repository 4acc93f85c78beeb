package snapping

/** Compose's targeted fling and snap position. */
typealias TargetedFling = androidx.compose.foundation.gestures.TargetedFlingBehavior
typealias SnapAnchor = androidx.compose.foundation.gestures.snapping.SnapPosition
