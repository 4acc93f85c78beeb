package metadata

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** An edit's metadata as stored in JSON. */
@Serializable
class MetadataRecord(
    val text: String? = null,
    val type: String? = null,
    val insertions: Int = 0,
    val deletions: Int = 0,
    val position: Int = 0,
    val cursorCoordinates: List<Float>? = null,
    val prompt: String? = null,
)

/** An edit's metadata with the file it was read from. */
class Metadata(
    val text: String?,
    val type: String?,
    val insertions: Int,
    val deletions: Int,
    val position: Int,
    val cursorCoordinates: List<Float>?,
    val prompt: String?,
    val file: File,
)

object MetadataJson {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
