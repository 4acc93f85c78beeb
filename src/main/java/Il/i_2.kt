package Il

/** A channel values are received from (shrunk name). */
typealias i_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
