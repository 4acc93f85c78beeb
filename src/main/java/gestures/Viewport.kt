/*
 * Short aliases for Compose's scroll orientation and bring-into-view spec types, plus the
 * composition local that supplies the spec.
 */
package gestures

import androidx.compose.foundation.gestures.LocalBringIntoViewSpec

/** Compose's scroll orientation and bring-into-view spec. */
typealias ScrollOrientation = androidx.compose.foundation.gestures.Orientation
typealias ViewportSpec = androidx.compose.foundation.gestures.BringIntoViewSpec

object ViewportSpecLocals {
    /**
     * Reading LocalBringIntoViewSpec needs this experimental foundation opt-in.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmField
    val local = LocalBringIntoViewSpec
}
