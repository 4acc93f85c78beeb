package metadata

import rpc.AuthTokenBuilder
import rpc.CallSettings
import rpc.CallStatus
import rpc.RequestTracer
import rpc.ScopeGuard

/**
 * A call waiting for its credentials (gRPC's MetadataApplier): once the tokens are known the headers
 * are merged and the stream made ([finishWith]), or the call fails with a status ([fail]).
 */
class AuthCallState(
    @JvmField val transport: Any?,
    @JvmField val method: Any?,
    @JvmField val headers: AuthTokenBuilder,
    @JvmField val callSettings: CallSettings,
    @JvmField val tracers: Array<RequestTracer>,
    @JvmField val scope: ScopeGuard,
) {
    @JvmField var applied = false
    var stream: Any? = null
        private set
    var status: CallStatus? = null
        private set

    fun finishWith(stream: Any?) {
        applied = true
        this.stream = stream
    }

    fun fail(status: CallStatus) {
        applied = true
        this.status = status
    }
}
