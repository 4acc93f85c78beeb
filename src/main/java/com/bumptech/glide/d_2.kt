package com.bumptech.glide

/**
 * Base of the Firestore pipeline's parsed parts that are not named stages (collection source,
 * string and builder holders; shrunk name). Its statics tell a share into the app (E) and give its link (z).
 */
abstract class d_2 {
    companion object {
        /** Where [coordinates]' origin lies in the root (a packed offset). */
        @JvmStatic
        fun Y(coordinates: coordinates.LayoutCoords): Long = coordinates.positionInRoot()

        /** Whether [intent] shares content into the app (ACTION_SEND or ACTION_SEND_MULTIPLE). */
        @JvmStatic
        fun E(intent: android.content.Intent): Boolean =
            intent.action == android.content.Intent.ACTION_SEND || intent.action == android.content.Intent.ACTION_SEND_MULTIPLE

        /** The app link a share into [activity]'s app opens: `<package>://expo-sharing`. */
        @JvmStatic
        fun z(activity: android.app.Activity): android.net.Uri? = android.net.Uri.parse("${activity.packageName}://expo-sharing")

        /** The ad SDK's config store takes [json] as its config; false when it isn't a config object. */
        @JvmStatic
        fun f(store: java.util.concurrent.atomic.AtomicReference<app.ads.SdkConfig?>, json: org.json.JSONObject): Boolean =
            try {
                store.set(app.ads.SdkConfig(json))
                true
            } catch (e: Exception) {
                false
            }
    }
}
