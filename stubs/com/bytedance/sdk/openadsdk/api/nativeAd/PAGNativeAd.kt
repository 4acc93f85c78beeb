// Stand-in for Pangle's SDK (not served): a loaded native ad, which tells the listener registered with it
// when its views are shown (attached to a window) and when one of its click or creative views is clicked.
package com.bytedance.sdk.openadsdk.api.nativeAd

import android.view.View
import android.view.ViewGroup

class PAGNativeAd {
    fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>, creativeViews: List<View>, dislikeView: View?, listener: PAGNativeAdInteractionListener) {
        (clickViews + creativeViews).forEach { it.setOnClickListener { listener.onAdClicked() } }
        if (container.isAttachedToWindow) listener.onAdShowed()
        else container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = listener.onAdShowed().also { container.removeOnAttachStateChangeListener(this) }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
