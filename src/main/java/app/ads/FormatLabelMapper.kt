/*
 * Builds a readable label for a media format from its name, size and bitrate.
 */
package app.ads

object FormatLabelMapper : Function1<MediaFormat2, String> {
  override fun invoke(mf: MediaFormat2): String {
    val s = mf.name ?: "unknown"
    val width = mf.width
    val height = mf.height
    val bitrate = mf.bitrate
    // A null bitrate prints as 0kbps, and the value is not rescaled.
    val i = bitrate?.toInt() ?: 0
    return StringBuilder().append(s).append(" ").append(width).append("x").append(height).append(" ").append(i).append("kbps").toString()
  }
}
