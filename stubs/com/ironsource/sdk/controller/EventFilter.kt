// Stand-in for ironSource's event filter (ironSource SDK, not on Maven): asked whether an event passes.
package com.ironsource.sdk.controller

fun interface EventFilter {
    fun invoke(event: Any?): Any?
}
