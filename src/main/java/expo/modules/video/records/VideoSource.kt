package expo.modules.video.records

import android.net.Uri
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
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
class SubtitleTrack(@Field val id: String, @Field val language: String?, @Field val label: String?) : Record

/** An audio track as JS sees it. */
class AudioTrack(@Field val id: String, @Field val language: String?, @Field val label: String?) : Record
