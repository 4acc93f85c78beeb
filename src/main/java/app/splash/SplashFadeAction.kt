package app.splash

import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import events.Component
import events.DurationPost
import events.Publisher
import events.Subscriber
import holders.TargetRef
import listeners.EventCallback
import listeners.ValueConsumer
import app.bridge2.ObjectAdapter as SplashScreenViewProvider
import support.EventDispatcher
import app.common.MemoryMetricsManager as ViewProviderImpl
import tasks.TaskRunnable
import timing.DurationSink

/**
 * Uses one duration three ways. animateOut fades the provider's view to alpha 0 with an
 * accelerating curve, then runs a TaskRunnable with the provider and the view. accept passes the
 * duration to a DurationSink. invoke posts a DurationPost to a dispatcher's handler, but only for
 * the publisher's active subscriber.
 */
class SplashFadeAction(
    @JvmField val duration: Long
) : ValueConsumer, EventCallback {
    fun animateOut(splashScreenViewProvider: SplashScreenViewProvider) {
        // The provider's impl must be a ViewProviderImpl; the view it returns is what fades.
        val splashScreenView: View = (splashScreenViewProvider.impl as ViewProviderImpl).getView()
        splashScreenView.animate()
            .setDuration(duration)
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction(TaskRunnable(27, splashScreenViewProvider, splashScreenView))
            .start()
    }

    /**
     * The incoming value must be a DurationSink, or the cast throws.
     */
    override fun accept(value: Any?) {
        (value as DurationSink).applyDuration(duration)
    }

    override fun invoke(event: Any?) {
        val subscriber = event as Subscriber
        val publisher: Publisher = subscriber.owner
        // Only the currently active subscriber forwards the duration
        if (subscriber == publisher.activeSubscriber) {
            // With no target or no handler the event is silently dropped.
            val target: TargetRef? = publisher.target
            if (target != null) {
                val dispatcher: EventDispatcher = (target.value as Component).dispatcher
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    // Posting defers applying the duration to the handler's thread instead of
                    // running it in this call.
                    handler.post(DurationPost(dispatcher, duration))
                }
            }
        }
    }
}
