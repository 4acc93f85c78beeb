/*
 * Fragment that handles the activity's picture-in-picture changes for a PipController held weakly
 * in controller. Entering PiP moves the controller's current player view into the window's content
 * root at full size, hides the other content children while saving their visibility, notifies
 * every video view and sets isInPictureInPicture. Leaving PiP, only after such an entry, restores
 * the player view and notifies the views again. controller must be set before onCreate runs, or
 * the fragment removes itself.
 */
package app.video

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import expo.modules.video.VideoView
import logging.ModuleLogger
import logging.logger
import pip.PipController
import java.lang.ref.WeakReference
import java.util.UUID

@Suppress("deprecation")
public class PipFragment() : Fragment() {

  val instanceTag: String = PipFragment::class.java.simpleName + "_" + UUID.randomUUID()

  var controller: WeakReference<PipController>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a controller the fragment removes itself, and commitAllowingStateLoss lets that
    // removal go through even after the host's state was saved.
    if (controller == null) {
      val transaction = parentFragmentManager.beginTransaction()
      transaction.remove(this)
      transaction.commitAllowingStateLoss()
    }
  }

  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    if (isInPictureInPictureMode) {
      controller?.get()?.apply {
        // More than one view with autoEnterPiP only logs a warning, and PiP still goes ahead.
        if (videoViews().filter { (it as VideoView).autoEnterPiP }.size > 1) {
          contextRef.get()?.logger()?.let {
            ModuleLogger.warn(it, "expo-video: Detected multiple `VideoViews` with `startsPictureInPictureAutomatically` set to `true`" +
              "while entering picture in picture. To ensure no visual issues when auto-entering PiP, make sure that there" +
              " is only one active `VideoView` with that property.")
          }
        }
        val currentView = videoViewRef.get()
        if (currentView != null) {
          val activity = activityRef.get()
          if (activity != null) {
            val playerView = currentView.playerView
            val window = activity.window
            val decorView = window.decorView
            val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)!!
            (playerView.parent as? ViewGroup)?.removeView(playerView)
            // Each hidden child's earlier visibility is stored by view id so the exit path can put
            // it back.
            for (i in 0 until contentView.childCount) {
              val childView = contentView.getChildAt(i)
              if (childView != playerView) {
                visibilities.put(childView.id, childView.visibility)
                contentView.getChildAt(i).visibility = View.GONE
              }
            }
            contentView.addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
          }
        }
        for (view in videoViews()) {
          view.onStartPictureInPicture(currentView)
        }
        isInPictureInPicture = true
      }
    } else {
      controller?.get()?.apply {
        // This return leaves onPictureInPictureModeChanged itself, so an exit with no recorded
        // entry changes nothing.
        if (!isInPictureInPicture) {
          return
        }
        val currentView = videoViewRef.get()
        if (currentView != null) {
          restorePlayerView(currentView)
        }
        for (view in videoViews()) {
          view.onStopPictureInPicture(videoViewRef.get())
        }
        isInPictureInPicture = false
      }
    }
  }
}
