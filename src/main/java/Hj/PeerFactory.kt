package Hj

import java.util.concurrent.Callable

/** Makes the peer object of a boundary object, by [kind]: 5 a reply proxy. */
class PeerFactory(@JvmField val boundary: Any?, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = R4.ReplyProxy(boundary)
}
