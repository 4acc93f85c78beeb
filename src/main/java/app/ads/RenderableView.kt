package app.ads

import android.content.Context
import android.widget.FrameLayout

/** The view an ad is rendered in, made by [RenderableFactory]. */
class RenderableView(context: Context) : FrameLayout(context)
