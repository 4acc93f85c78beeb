package pip

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.filesystem.FileSystemException
import app.video.PipFragment
import expo.modules.kotlin.AppContext
import expo.modules.video.VideoView
import java.lang.ref.WeakReference

/**
 * Picture-in-picture for an activity's video views: a PipFragment on the activity moves the current
 * view's PlayerView over the content while the activity is in PiP, and back after.
 */
class PipController(activity: FragmentActivity, appContext: AppContext?) {
    val activityRef = WeakReference(activity)
    val contextRef = WeakReference(appContext)
    var videoViewRef = WeakReference<VideoView>(null)

    /** The content children's visibilities while the PlayerView covers them, by view id. */
    val visibilities = SparseIntArray()
    var isInPictureInPicture = false
    private val views = ArrayList<WeakReference<VideoView>>()

    init {
        val fragment = PipFragment()
        fragment.controller = WeakReference(this)
        activity.supportFragmentManager.beginTransaction().add(fragment, fragment.instanceTag).commitNowAllowingStateLoss()
    }

    fun register(view: VideoView) {
        views += WeakReference(view)
        if (videoViewRef.get() == null) videoViewRef = WeakReference(view)
    }

    fun videoViews(): List<VideoView> = views.mapNotNull { it.get() }

    /** Enters PiP showing [view]; refused where the device or the activity has no PiP. */
    fun startPictureInPicture(view: VideoView) {
        val activity = activityRef.get() ?: return
        if (Build.VERSION.SDK_INT < 26 || !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            throw FileSystemException(13)
        }
        videoViewRef = WeakReference(view)
        if (!activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())) throw FileSystemException(11)
    }

    /** Gives [view] its PlayerView back and the content children their visibilities. */
    fun restorePlayerView(view: VideoView) {
        val activity = activityRef.get()
        val content = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        view.attachPlayerView()
        if (content != null) {
            for (i in 0 until content.childCount) {
                val child = content.getChildAt(i)
                child.visibility = visibilities.get(child.id, child.visibility)
            }
        }
        visibilities.clear()
    }
}
