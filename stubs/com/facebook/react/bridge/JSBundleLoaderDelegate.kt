// Stand-in for React Native's com.facebook.react.bridge.JSBundleLoaderDelegate (what loads a JS
// bundle into an instance). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

import android.content.res.AssetManager

interface JSBundleLoaderDelegate {
    fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean)

    fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean)

    fun loadSplitBundleFromFile(fileName: String, sourceURL: String)

    fun setSourceURLs(deviceURL: String, remoteURL: String)
}
