// Stand-in for React Native's com/facebook/react/views/view/WindowUtil.kt (window insets and
// edge-to-edge helpers). Part of the React Native stand-in, see README.
@file:JvmName("WindowUtilKt")

package com.facebook.react.views.view

import android.app.Activity
import android.view.View
import android.view.WindowInsets

/** Whether the app draws edge to edge; the app's theme doesn't ask for it here. */
var isEdgeToEdgeFeatureFlagOn: Boolean = false
    private set

fun updateEdgeToEdgeFeatureFlag(activity: Activity) {
    isEdgeToEdgeFeatureFlagOn = false
}

/** Insets listener of a translucent status bar: the view's own insets, less the top. */
@Suppress("DEPRECATION")
fun a(view: View, insets: WindowInsets): WindowInsets {
    val defaultInsets = view.onApplyWindowInsets(insets)
    return defaultInsets.replaceSystemWindowInsets(
        defaultInsets.systemWindowInsetLeft,
        0,
        defaultInsets.systemWindowInsetRight,
        defaultInsets.systemWindowInsetBottom,
    )
}
