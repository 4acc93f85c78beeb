package viewfactory

import android.content.Context
import androidx.media3.ui.PlayerView

/** Builds the ad player's PlayerView. */
class PlayerViewFactory {
    fun create(context: Context): PlayerView = PlayerView(context)
}
