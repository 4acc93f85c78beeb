package channel

import rpc.AuthTokenBuilder

/** Firestore's channel as its calls see it: the headers every call starts with. */
open class PendingCallHolder {
    open fun buildHeaders(): AuthTokenBuilder = AuthTokenBuilder()
}
