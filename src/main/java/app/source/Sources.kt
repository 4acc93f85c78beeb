package app.source

import app.media.MediaItemLoader

/** A media period's id (Media3's MediaPeriodId). */
typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/** What an extractor writes to. */
interface ExtractorOutput

/** Told when a period's extractor is ready. */
interface MediaSourceListener {
    fun onExtractorReady(windowIndex: Int, periodId: PeriodId, output: ExtractorOutput)
}

/** Tells whether it supports an item and makes its extractor. */
interface Sniffer {
    fun supports(item: MediaItemLoader): Boolean

    fun create(item: MediaItemLoader): Any?
}

class ExtractorFactory(@JvmField val sniffer: Sniffer)
