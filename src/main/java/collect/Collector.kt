package collect

import androidx.compose.runtime.Composer

/** Collects from the composer it is attached to. */
class Collector

/** Attaches [collector] to the composer; nothing tells what it collects, so it keeps nothing. */
fun Composer.attach(collector: Collector) {}
