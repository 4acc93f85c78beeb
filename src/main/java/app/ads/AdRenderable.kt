package app.ads

import android.content.Context

/** A piece of an ad that is loaded before it shows (a companion, an end card …) and attached to its [slot]. */
interface AdRenderable {
    var slot: RenderableSlot?

    suspend fun load(context: Context): Result<*>

    suspend fun attach(context: Context)
}
