/*
 * Each time the observed view's layout changes, applyLayout runs again on the fullscreen
 * activity's player view with the fixed enabled flag.
 */
package app.video

import android.view.View
import expo.modules.video.FullscreenPlayerActivity
import playerlayout.applyLayout

class PlayerLayoutListener(val activity: FullscreenPlayerActivity, val enabled: Boolean) : View.OnLayoutChangeListener {
  override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    applyLayout(activity.playerView, enabled)
  }
}
