/*
 * Reacts to intents that d_2.E accepts. On create it stores a copy of the launch intent in e_2.a
 * and, when d_2.z yields a URI, rewrites the activity's intent to ACTION_VIEW with that URI. On a
 * new intent it stores the intent and sends the URI from d_2.z to JavaScript through
 * DeviceEventManagerModule.
 */
package sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.runtime.ReactHostImpl
import java.lang.ref.WeakReference
import lifecycle.ReactActivityLifecycleListener

class SharingReactActivityLifecycleListener(activityContext: Context) : ReactActivityLifecycleListener {
  val activityRef: WeakReference<ReactActivity>

  init {
    // Held weakly so the activity can still be garbage collected.
    activityRef = WeakReference(
      activityContext as? ReactActivity
        ?: throw IllegalArgumentException("The `activityContext` argument of SharingReactActivityLifecycleListener must be a ReactActivity")
    )
  }

  override fun onCreate(activity: Activity?, savedInstanceState: Bundle?) {
    if (activity?.intent != null) {
      val intent = activity.intent
      if (com.bumptech.glide.d_2.E(intent)) {
        // The copy is taken before the action and data are overwritten below, so e_2.a keeps the
        // intent as it arrived.
        com.bumptech.glide.e_2.a = Intent(activity.intent)
        val uriToReplace = com.bumptech.glide.d_2.z(activity as ReactActivity)
        if (uriToReplace != null) {
          activity.intent.action = Intent.ACTION_VIEW
          activity.intent.data = uriToReplace
        }
      }
    }
  }

  override fun onNewIntent(intent: Intent?): Boolean {
    val activity = activityRef.get()
    if (activity != null && intent != null && com.bumptech.glide.d_2.E(intent)) {
      // The new intent is stored as is, not copied.
      com.bumptech.glide.e_2.a = intent
      val reactContext = activity
        .reactDelegate?.reactHost?.let { reactHost -> (reactHost as ReactHostImpl).currentReactContext }
      val reactModuleManager = reactContext?.getNativeModule(DeviceEventManagerModule::class.java)
      val uriToBeReplacedWith = com.bumptech.glide.d_2.z(activity)
      if (uriToBeReplacedWith != null && reactModuleManager != null) {
        reactModuleManager.emitNewIntentReceived(uriToBeReplacedWith)
      }
    }

    // Always returns false, whether or not an event was sent.
    return false
  }
}
