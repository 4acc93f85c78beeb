package expo.modules.image.records

import android.content.Context
import android.net.Uri
import expo.modules.image.GlideModelProvider

/**
 * One source of an image: a URL (http, file, content, data, android.resource, blurhash/thumbhash)
 * or the name of a drawable bundled with the app, its size and scale, request headers and cache key.
 */
data class SourceMap(
  var uri: String? = null,
  var width: Int = 0,
  var height: Int = 0,
  var scale: Double = 1.0,
  var headers: Map<String, String>? = null,
  var cacheKey: String? = null
) {
  /** uri parsed on first use; a bundled drawable's name becomes its android.resource URI. */
  var parsedUri: Uri? = null

  private fun isDataUrl() = parsedUri?.scheme == "data"

  private fun isBlurhash() = parsedUri?.scheme == "blurhash"

  private fun isThumbhash() = parsedUri?.scheme == "thumbhash"

  /** Blurhash and thumbhash placeholders are drawn with their own content fit. */
  fun usesPlaceholderContentFit(): Boolean = !isBlurhash() && !isThumbhash()

  private fun parseUri(context: Context) {
    if (parsedUri == null) {
      parsedUri = computeUri(context)
    }
  }

  /** The model the loader fetches: the data URL as it is, else the parsed URI; null without a uri. */
  fun createGlideModelProvider(context: Context): GlideModelProvider? {
    val source = uri ?: return null
    parseUri(context)
    if (isDataUrl()) {
      return GlideModelProvider { source }
    }
    val parsed = parsedUri ?: return null
    return GlideModelProvider { parsed }
  }

  private fun computeUri(context: Context): Uri? {
    val source = uri ?: return null
    val parsed = Uri.parse(source)
    return if (parsed.scheme == null) computeLocalUri(source, context) else parsed
  }

  private fun computeLocalUri(name: String, context: Context): Uri? {
    val resources = context.resources
    val id = resources.getIdentifier(name, "drawable", context.packageName)
    if (id == 0) {
      return null
    }
    return Uri.Builder()
      .scheme("android.resource")
      .authority(resources.getResourcePackageName(id))
      .appendPath(resources.getResourceTypeName(id))
      .appendPath(resources.getResourceEntryName(id))
      .build()
  }
}
