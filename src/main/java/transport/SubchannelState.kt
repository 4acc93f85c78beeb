package transport

import java.util.concurrent.Executor
import rpc.CallStatus

/** A subchannel's serial context, logger, transport registry and transport filters. */
class SubchannelState(
    @JvmField val syncContext: Executor,
    @JvmField val logger: ChannelLogger,
    @JvmField val channelz: Channelz,
    @JvmField val transportFilters: List<Any?>,
) {
    companion object {
        @JvmStatic
        fun describe(status: CallStatus): String = status.toString()
    }
}
