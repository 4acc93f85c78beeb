package app.ads

import android.view.View
import java.util.Collections

/**
 * Tracks an ad's viewability: the views registered with their purpose and the VAST commands
 * (mute, unmute, skip …) the player hands it, in order.
 */
class ViewabilityTrackerImpl : ViewabilityTracker {
    val views: MutableList<Pair<View, TrackingPurpose>> = Collections.synchronizedList(ArrayList())
    val commands: MutableList<ClientCommand> = Collections.synchronizedList(ArrayList())

    override fun registerView(view: View, purpose: TrackingPurpose) {
        views.add(view to purpose)
    }

    fun handleCommand(command: ClientCommand) {
        commands.add(command)
    }
}

/** The viewability tracker under the name the skip command uses. */
typealias DefaultViewabilityTracker = ViewabilityTrackerImpl

/** Told of each tracking command an ad's player sends (impression, quartiles, loaded …). */
interface TrackingEventDispatcher {
    fun onEvent(command: ClientCommand)
}
