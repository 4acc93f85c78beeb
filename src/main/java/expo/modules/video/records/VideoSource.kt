package expo.modules.video.records

import android.net.Uri
import expo.modules.video.enums.DRMType
import java.io.File

/** What a player plays: its URI and the DRM system it needs, if any. */
class VideoSource(val uri: Uri, val drmType: DRMType? = null) {
    companion object {
        /** A source from a URI string. */
        @JvmStatic
        fun a(path: String): VideoSource = VideoSource(Uri.parse(path))

        /** A source from a file path. */
        @JvmStatic
        fun b(path: String): VideoSource = VideoSource(Uri.fromFile(File(path)))
    }
}

/** A subtitle track as JS sees it. */
class SubtitleTrack(val id: String, val language: String?, val label: String?)

/** An audio track as JS sees it. */
class AudioTrack(val id: String, val language: String?, val label: String?)
