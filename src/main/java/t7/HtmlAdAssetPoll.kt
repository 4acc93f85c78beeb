package t7

/**
 * An HTML ad's asset poll (shrunk name): [b] holds the video renderable, [d] the images to load, [f]
 * those loaded; [a] reports progress at playback time [t] every [spacing] ms.
 */
class HtmlAdAssetPoll(@JvmField val b: Any?, @JvmField val d: ArrayList<Any?>, @JvmField val f: LinkedHashSet<Any?>, private val onProgress: (Long, Long) -> Unit) {
    fun a(t: Long, spacing: Long) = onProgress(t, spacing)
}
