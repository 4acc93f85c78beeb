// Stand-in for Google Mobile Ads' VideoController and MediaContent (com.google.android.gms.ads): an ad's
// video and the callbacks of its lifecycle.
package com.google.android.gms.ads

class VideoController {
    abstract class VideoLifecycleCallbacks {
        open fun onVideoStart() {}

        open fun onVideoEnd() {}
    }

    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null
        private set

    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks?) {
        videoLifecycleCallbacks = callbacks
    }
}

interface MediaContent {
    val videoController: VideoController?
}
