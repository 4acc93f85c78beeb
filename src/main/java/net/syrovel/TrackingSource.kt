package net.syrovel

import net.progress.ProgressState
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

/**
 * Forwarding source with two modes: it either marks a [CompletionResponseBody]
 * as complete on end-of-stream or close, or reports the bytes read so far to a
 * [ProgressState] after every read.
 */
internal class TrackingSource private constructor(
    private val kind: Int,
    delegate: ResponseBody,
    source: BufferedSource,
) : ForwardingSource(source) {
    private val target: ResponseBody = delegate

    constructor(delegate: CompletionResponseBody, source: BufferedSource) : this(
        kind = 0, delegate = delegate, source = source
    )

    constructor(source: BufferedSource, delegate: ProgressState) : this(
        kind = 1, delegate = delegate, source = source
    )

    /**
     * The value of kind is fixed by the constructor that was used. 0 means completion tracking and
     * 1 means progress reporting, and each cast depends on this.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        return when (kind) {
            0 -> {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead == -1L) {
                    val body = target as CompletionResponseBody
                    // This flag is shared with close(), so onComplete runs at most once.
                    if (!body.completed) {
                        body.completed = true
                        body.onComplete()
                    }
                }
                bytesRead
            }
            else -> {
                // Reports after every read, including the final end-of-stream one.
                val read = super.read(sink, byteCount)
                val state = target as ProgressState
                // The -1 end marker is never added, so bytesRead stays a running total. For
                // example, reads of 8192 and 100 and then -1 report 8192, 8292 and 8292, with done
                // set true on the last.
                if (read != -1L) state.bytesRead += read
                // contentLength() may be -1 when the length is unknown.
                state.listener.onProgress(
                    state.bytesRead,
                    state.responseBody.contentLength(),
                    read == -1L
                )
                read
            }
        }
    }

    override fun close() {
        when (kind) {
            0 -> {
                val body = target as CompletionResponseBody
                // Closing before end-of-stream also counts as completion.
                if (!body.completed) {
                    body.completed = true
                    body.onComplete()
                }
                // onComplete runs before the underlying source is closed.
                super.close()
            }
            else -> super.close()
        }
    }
}
