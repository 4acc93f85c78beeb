/*
 * Factory lambda that returns a fresh AtomicInteger, starting at zero, on each call.
 */
package app.ads

import java.util.concurrent.atomic.AtomicInteger

internal val counterFactory: () -> AtomicInteger = { AtomicInteger() }
