// Stand-in for React Native's com.facebook.react.uimanager.events.EventDispatcher (sends view events
// to JS). Part of the React Native stand-in, see README.
package com.facebook.react.uimanager.events

fun interface EventDispatcher {
    fun dispatchEvent(event: Event<*>)
}
