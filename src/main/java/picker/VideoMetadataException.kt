package picker

import expo.modules.kotlin.exception.CodedException
import java.io.File

/** A picked video whose metadata could not be read; [file] is its copy. */
class VideoMetadataException(val file: File, cause: Throwable?) :
    CodedException("ERR_VIDEO_METADATA", "Failed to read the video's metadata of ${file.absolutePath}", cause)
