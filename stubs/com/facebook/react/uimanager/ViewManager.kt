// Stand-in for React Native's com.facebook.react.uimanager.ViewManager, the base of the classes that
// make a native view for a JS component name: the UI manager makes a view through it with its first
// props, gives it later props and its children. Most of the code only constructs them. Part of the
// React Native stand-in, see README.
package com.facebook.react.uimanager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.ReactContext

abstract class ViewManager(private val reactClass: String) {
    /** The JS component name this manager makes views for. */
    fun getName(): String = reactClass

    /** Makes the view of [tag] (React Native's createViewInstance); [context] is the activity it shows in. */
    open fun createViewInstance(reactContext: ReactContext, context: Context, tag: Int, props: Map<String, Any?>): View =
        throw UnsupportedOperationException("$reactClass makes no views here")

    /** The props JS sets on [view] (React Native's @ReactProp setters). */
    open fun updateProperties(view: View, props: Map<String, Any?>) {}

    /** A child JS gives [parent] at [index] (React Native's ViewGroupManager.addView). */
    open fun addView(parent: View, child: View, index: Int) = (parent as ViewGroup).addView(child, index)
}
