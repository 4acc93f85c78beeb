package app.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.bridge2.ObjectAdapter
import app.common.MemoryMetricsManager
import app.splash.SplashFadeAction
import app.splash.SplashScreenState

/** The drawable with this id, or null. */
fun loadDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)

/** The splash view provider's view holder (MemoryMetricsManager). */
val ObjectAdapter.delegate: Any?
    get() = target

/** Draws [drawable] in a square of [size] px centred in its own bounds. */
class Scaled(@JvmField val drawable: Drawable, @JvmField val size: Float) : Drawable() {
    override fun draw(canvas: Canvas) {
        val b = bounds
        val half = size / 2f
        drawable.setBounds(
            (b.exactCenterX() - half).toInt(), (b.exactCenterY() - half).toInt(),
            (b.exactCenterX() + half).toInt(), (b.exactCenterY() + half).toInt()
        )
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size.toInt()

    override fun getIntrinsicHeight(): Int = size.toInt()
}

/**
 * Waits for the splash view's first layout, then for keepSplash to clear, and then runs the exit
 * animation once: the view comes to the front and the pending SplashFadeAction (IdCounter.fifth)
 * fades it out.
 */
class SplashLayoutListener(
    @JvmField val splash: IdCounter,
    @JvmField val provider: ObjectAdapter
) : View.OnLayoutChangeListener, ViewTreeObserver.OnPreDrawListener {
    private var view: View? = null

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (!v.isAttachedToWindow) return
        v.removeOnLayoutChangeListener(this)
        view = v
        if (!SplashScreenState.keepSplash) {
            dispatchExit()
        } else {
            v.viewTreeObserver.addOnPreDrawListener(this)
        }
    }

    override fun onPreDraw(): Boolean {
        if (!SplashScreenState.keepSplash) {
            view?.viewTreeObserver?.removeOnPreDrawListener(this)
            dispatchExit()
        }
        return true
    }

    private fun dispatchExit() {
        val fade = splash.fifth as SplashFadeAction? ?: return
        splash.fifth = null
        val splashView = (provider.delegate as MemoryMetricsManager).getView()
        splashView.postOnAnimation {
            splashView.bringToFront()
            fade.animateOut(provider)
        }
    }
}
