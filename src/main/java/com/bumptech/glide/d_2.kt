package com.bumptech.glide

/**
 * Base of the Firestore pipeline's parsed parts that are not named stages (collection source,
 * string and builder holders; shrunk name).
 */
abstract class d_2 {
    companion object {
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
