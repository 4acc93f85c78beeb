// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (the ReactContext
// that native modules get). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(context: Context) : ReactContext(context)
