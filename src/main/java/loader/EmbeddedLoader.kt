package loader

import android.content.Context
import updates.UpdatesConfig

/** An asset the app's embedded update ships: its key and its file among the APK's assets. */
class EmbeddedAsset(val key: String?, val apkFilename: String?)

/** The embedded update's manifest. */
class EmbeddedManifest(private val assets: List<EmbeddedAsset>) {
    fun assetList(): List<EmbeddedAsset> = assets
}

/** Reads the embedded update's manifest (none until the updates job brings it). */
class ManifestReader {
    fun read(context: Context, config: UpdatesConfig): EmbeddedManifest? = null
}

/** Loads the update embedded in the APK. */
class EmbeddedLoader(val context: Context, val manifestReader: ManifestReader)
