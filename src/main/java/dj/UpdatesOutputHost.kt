package dj

import app.bridge2.ObjectAdapter
import updateslog.LogCode

/** The updates output host (shrunk name): its log [i]. */
class UpdatesOutputHost(@JvmField val i: Log) {
    /** Writes an entry, with its error code, update and asset, to the updates log. */
    class Log(@JvmField val logger: ObjectAdapter) {
        fun I(message: String, code: LogCode, updateId: String?, assetId: String?) {
            logger.logInfoDetails(message, code, updateId, assetId)
        }
    }
}
