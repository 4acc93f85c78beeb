package app.trackselection

import app.collect.ArrayReadOnlyList
import app.tracks.FormatGroup

/** A track selector's parameters (Media3's DefaultTrackSelector.Parameters). */
typealias SelectionParameters = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters

/** Builds the infos of a group's tracks for a renderer. */
interface TrackSelectorHook {
    fun buildTrackInfos(i: Int, a0: FormatGroup, support: IntArray): ArrayReadOnlyList
}

/** A video track: its renderer, group, index, support and whether it fits the viewport. */
class VideoTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val group: FormatGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: SelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val mixedMimeTypeAdaptationSupport: Int,
    @JvmField val isWithinViewport: Boolean,
)

/** A text track: its renderer, group, index, support and the selected audio language. */
class TextTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val group: FormatGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: SelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val selectedAudioLanguage: String?,
)
