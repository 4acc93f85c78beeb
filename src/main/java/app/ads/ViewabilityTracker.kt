package app.ads

import android.view.View

/** Tracks whether an ad's views are viewable; each view is registered with its purpose. */
interface ViewabilityTracker {
    fun registerView(view: View, purpose: TrackingPurpose)
}
