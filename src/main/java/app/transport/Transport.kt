package app.transport

import java.util.Collections

/** A transport: its backend and priority (the transport context). */
typealias Builder = transport.TransportContext

/** The transport runtime: its [uploader] sends a transport's events. */
class Logger private constructor() {
    class Uploader {
        /** The uploads asked for, in order: (transport, attempt). */
        @JvmField
        val uploads: MutableList<Pair<Builder, Int>> = Collections.synchronizedList(ArrayList())

        fun log(transportContext: Builder, attemptNumber: Int) {
            uploads.add(transportContext to attemptNumber)
        }
    }

    @JvmField
    val uploader = Uploader()

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun instance(): Logger = instance
    }
}
