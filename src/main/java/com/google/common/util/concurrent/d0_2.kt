package com.google.common.util.concurrent

/** Guava's SettableFuture under its shrunk name. */
typealias d0_2<V> = SettableFuture<V>
