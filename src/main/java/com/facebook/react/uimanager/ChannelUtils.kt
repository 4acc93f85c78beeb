package com.facebook.react.uimanager

import kotlinx.coroutines.channels.SendChannel

/** kotlinx's trySend under the shrunk build's name. */
object ChannelUtils {
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Any = channel.trySend(element)
}
