/*
 * A shared function object that wraps each Android context it is given in a new ContextStore.
 */
package app.ads

import android.content.Context

class ContextFactory : (Context) -> ContextStore {
    override fun invoke(context: Context): ContextStore {
        return ContextStore(context)
    }

    companion object {
        val instance = ContextFactory()
    }
}
