package Il

/** A producer's scope (shrunk name). */
typealias s_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
