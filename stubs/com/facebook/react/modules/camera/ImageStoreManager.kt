// Stand-in for React Native's com.facebook.react.modules.camera.ImageStoreManager (gives JS an
// image's bytes as base64). Part of the React Native stand-in, see README.
package com.facebook.react.modules.camera

import android.net.Uri
import android.util.Base64
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import java.io.FileNotFoundException
import java.io.IOException

class ImageStoreManager(private val reactContext: ReactApplicationContext) {
    companion object {
        /** getBase64ForTag's work: the content at [uri] as base64 to [success], or the failure to [error]. */
        @JvmStatic
        fun a(manager: ImageStoreManager?, uri: String?, success: Callback?, error: Callback?) {
            try {
                val stream = manager!!.reactContext.contentResolver.openInputStream(Uri.parse(uri))
                    ?: throw FileNotFoundException(uri)
                val bytes = stream.use { it.readBytes() }
                success?.invoke(Base64.encodeToString(bytes, Base64.NO_WRAP))
            } catch (e: FileNotFoundException) {
                error?.invoke(e.message)
            } catch (e: IOException) {
                error?.invoke(e.message)
            }
        }
    }
}
