package app.ads

import android.content.Context

/**
 * Creates a [RenderableView] for the given context.
 */
object RenderableFactory : (Context) -> RenderableView {
    /**
     * Implementing the function type lets this object be passed wherever a (Context) ->
     * RenderableView is expected.
     */
    override fun invoke(context: Context) = RenderableView(context)
}
