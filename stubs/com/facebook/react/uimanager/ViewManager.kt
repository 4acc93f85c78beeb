// Stand-in for React Native's com.facebook.react.uimanager.ViewManager, the base of the classes that
// make a native view for a JS component name; the code only constructs them. Part of the React Native
// stand-in, see README.
package com.facebook.react.uimanager

abstract class ViewManager(private val reactClass: String) {
    /** The JS component name this manager makes views for. */
    fun getName(): String = reactClass
}
