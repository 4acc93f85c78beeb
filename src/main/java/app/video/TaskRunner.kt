/*
 * A single Runnable runs one of many deferred actions, chosen by the integer taskId, on an untyped
 * target that each branch casts to the type it expects. A target that doesn't match its id throws
 * ClassCastException when run, and a null target throws in every branch except 21. Branch 6
 * creates another TaskRunner with id 7 to cancel its constraint-listening Job once the worker's
 * future completes. Most branches are one call; the larger ones run a worker only when its
 * constraints are met, count down codec completions, and set up the React host.
 */
package app.video

import android.os.Build
import android.util.Log
import androidx.media3.ui.PlayerView
import workers.ConstraintTrackingWorker
import androidx.work.Logger
import androidx.work.ListenableWorker
import kotlinx.coroutines.Job
import checks.Checks
import choreography.CallbackQueue
import choreography.FrameChoreographer
import codec.CodecCallback
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.views.view.updateEdgeToEdgeFeatureFlag
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import androidx.work.impl.constraints.listen
import androidx.work.impl.constraints.WorkConstraintsTracker
import executors.DirectExecutor
import expo.modules.video.VideoView
import hostflags.HostFlags
import java.io.InputStream
import java.util.zip.ZipInputStream
import jobs.BackgroundJob
import lambdas.DeferredCallback
import mediasession.SessionConnector
import mediasession.SessionController
import reacthost.ActivityDelegate
import reacthost.HostDelegate
import reacthost.LegacyHostDelegate
import releases.PendingRelease
import renderloop.RenderLoop
import compat.DispatchRunnable as DelegateRunnable
import scheduling.ScheduledAction
import screens.BaseScreenEntry
import screens.ContainerView
import screens.ScreenEntry
import screens.StackHost
import statesync.StateUpdater
import views.StatefulView
import streams.StreamUtils
import textutil.TextUtil
import timers.TimerScheduler
import timers.TimerWatcher
import widgethosts.WidgetHost
import widgets.Indicator
import widgets.Overlay
import widgets.Panel
import widgets.Switcher
import widgets.Toggle
import windowcolor.WindowColor
import workertags.WorkerTags
import androidx.work.impl.WorkManagerImpl

/**
 * Runnable that performs one of several deferred actions on [target], chosen by [taskId].
 */
public class TaskRunner(  val target: Any?,  val taskId: Int) : Runnable {
  override fun run() {
    // taskId is never range-checked, so any value that no branch names, negative ones included,
    // falls to the else branch and is cast to SimpleSettableFuture.
    when (taskId) {
      0 -> {
        (target as DeferredCallback).invoke()
      }

      1 -> {
        VideoView.a((target as VideoView))
      }

      2 -> {
        ScheduledAction.execute((target as ScheduledAction))
      }

      3 -> {
        (target as SessionController).setActive(false)
      }

      4 -> {
        (target as SessionConnector).refresh()
      }

      5 -> {
        (target as PlayerView).invalidate()
      }

      6 -> {
        val worker = target as ConstraintTrackingWorker
        // A worker whose future is already cancelled is left alone.
        if (!worker.future.isCancelled) {
          val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
          val logger = Logger.get()
          // A null or empty delegate class name takes the else branch below, which logs an error
          // and fails the work.
          if (className != null && className.length != 0) {
            worker.delegate = worker.workerFactory.createWorkerWithDefaultFallback(worker.applicationContext, className, worker.a)
            if (worker.delegate == null) {
              logger.debug(WorkerTags.TAG, "No worker to delegate to.")
              worker.future.set(ListenableWorker.Result.failure())
            } else {
              val workRuntime = WorkManagerImpl.getInstance(worker.applicationContext)
              val workSpecDao = workRuntime.workDatabase.workSpecDao()
              val id = worker.id.toString()
              val workSpec = workSpecDao.getWorkSpec(id)
              // A worker id with no stored WorkSpec fails at once, before any constraint tracking
              // starts.
              if (workSpec == null) {
                worker.future.set(ListenableWorker.Result.failure())
              } else {
                val constraintsTracker = WorkConstraintsTracker(workRuntime.trackers)
                // listen starts a Job that reports constraint changes to the worker, and the
                // listener added next cancels that Job through branch 7 when the future completes.
                val job = constraintsTracker.listen(workSpec, workRuntime.workTaskExecutor.taskCoroutineDispatcher, worker)
                // Cancel the constraint listening once the worker's future completes.
                worker.future.addListener(TaskRunner(job, 7), DirectExecutor(1))
                // Constraints are checked once here. If they are met, the delegate starts, and
                // DelegateRunnable(28, worker, future) is registered on the worker's background
                // executor to handle the delegate's future. If they are not met, the work asks for
                // a retry.
                if (constraintsTracker.areAllConstraintsMet(workSpec)) {
                  logger.debug(WorkerTags.TAG, "Constraints met for delegate " + className)
                  // If startWork throws, the outcome becomes retry or failure, chosen from worker
                  // state that is read under the worker's lock.
                  try {
                    val future = worker.delegate!!.startWork()
                    future.addListener(DelegateRunnable(28, worker, future), worker.backgroundExecutor)
                  } catch (e: Throwable) {
                    val tag = WorkerTags.TAG
                    val message = TextUtil.concat("Delegated worker ", className, " threw exception in startWork.")
                    logger.debug(tag, message, e)
                    synchronized(worker.b) {
                      if (worker.c) {
                        logger.debug(tag, "Constraints were unmet, Retrying.")
                        worker.future.set(ListenableWorker.Result.retry())
                      } else {
                        worker.future.set(ListenableWorker.Result.failure())
                      }
                    }
                  }
                } else {
                  logger.debug(WorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.")
                  worker.future.set(ListenableWorker.Result.retry())
                }
              }
            }
          } else {
            logger.error(WorkerTags.TAG, "No worker to delegate to.")
            worker.future.set(ListenableWorker.Result.failure())
          }
        }
      }

      7 -> {
        (target as Job).cancel(null)
      }

      8 -> {
        (target as Indicator).refresh()
      }

      9 -> {
        (target as Overlay).dismiss()
      }

      10 -> {
        (target as Toggle).setActive(false)
      }

      11 -> {
        (target as Switcher).setActive(false)
      }

      12 -> {
        (target as Panel).refresh()
      }

      13 -> {
        val callback = target as CodecCallback
        // Unless the callback is shut down, each run takes one from pendingCount under the lock.
        // Going from 1 to 0 calls completePending, and going from 0 to -1 stores an
        // IllegalStateException in pendingError instead. The inner synchronized on the same lock
        // is reentrant, so it can't deadlock.
        synchronized(callback.lock) {
          if (!callback.shutDown) {
            callback.pendingCount -= 1L
            val count = callback.pendingCount
            if (count <= 0L) {
              if (count < 0L) {
                val error = IllegalStateException()
                synchronized(callback.lock) {
                  callback.pendingError = error
                }
              } else {
                callback.completePending()
              }
            }
          }
        }
      }

      14 -> {
        RNGestureHandlerModule.a((target as RNGestureHandlerModule))
      }

      15 -> {
        val widget = (target as WidgetHost).widget
        // The widget is deactivated and reset only when it exists and its state equals 2, so other
        // states are left untouched.
        if (widget != null && widget.state == 2) {
          widget.setActive(false)
          widget.reset()
        }
      }

      16 -> {
        (target as RenderLoop).step()
      }

      17 -> {
        val watcher = target as TimerWatcher
        // assertOnUiThread throws when this runs off the UI thread, so ready is set only on the UI
        // thread.
        UiThreadUtil.assertOnUiThread()
        watcher.state.ready = true
      }

      18 -> {
        val scheduler = target as TimerScheduler
        // The scheduled flag keeps the frame callback from being posted twice. A missing
        // choreographer throws IllegalStateException after the flag has already been set.
        if (!scheduler.scheduled) {
          scheduler.scheduled = true
          val choreographer = FrameChoreographer.instance
            ?: throw IllegalStateException("ReactChoreographer needs to be initialized.")
          choreographer.postFrameCallback(CallbackQueue.TIMERS_EVENTS, scheduler.owner.frameCallback)
        }
      }

      19 -> {
        val container = target as ContainerView
        // updateScheduled is set before performUpdate, so a repeat run skips the update while the
        // flag stays true.
        if (!container.updateScheduled) {
          container.updateScheduled = true
          container.performUpdate(container)
        }
      }

      20 -> {
        (target as StackHost).update()
      }

      21 -> {
        // This is the one branch that accepts a null target. A null entry, or an entry with no
        // view, does nothing.
        val entry = target as ScreenEntry?
        if (entry != null) {
          val view = (entry as BaseScreenEntry).findView()
          if (view != null) {
            view.bringToFront()
          }
        }
      }

      22 -> {
        val updater = target as StateUpdater
        // The pending update is cleared before it is applied, so it runs at most once. If the view
        // has been collected or has no state wrapper, the update is dropped.
        val update = updater.pendingUpdate
        if (update != null) {
          updater.pendingUpdate = null
          val view = updater.viewRef.get() as StatefulView?
          if (view != null) {
            val stateWrapper = view.stateWrapper
            if (stateWrapper != null) {
              update.invoke(stateWrapper)
            }
          }
        }
      }

      23 -> {
        // Launch options are composed first. Window setup follows only when an activity and window
        // exist, and then the host delegate is assigned before loadApp runs, which happens only
        // for a non-null main component name.
        val delegate = target as ActivityDelegate
        val mainComponentName = delegate.mainComponentName
        val launchOptions = delegate.composeLaunchOptions()
        val activity = delegate.hostActivity
        if (activity != null) {
          val window = activity.window
          if (window != null) {
            updateEdgeToEdgeFeatureFlag(activity)
            // Wide color gamut needs API 26 or later and must also be enabled on the delegate.
            if (Build.VERSION.SDK_INT >= 26 && delegate.isWideColorGamutEnabled) {
              WindowColor.enableWideColorGamut(window)
            }
          }
        }
        // HostFlags picks between the React-host delegate and the legacy delegate that takes the
        // ReactNativeHost and the Fabric flag.
        if (HostFlags.useReactHost()) {
          delegate.hostDelegate = HostDelegate(delegate.plainActivity, delegate.reactHost, launchOptions)
        } else {
          delegate.hostDelegate = LegacyHostDelegate(delegate, delegate.plainActivity, delegate.reactNativeHost, launchOptions, delegate.isFabricEnabled)
        }
        if (mainComponentName != null) {
          delegate.loadApp(mainComponentName)
        }
      }

      24 -> {
        val hostDelegate = target as HostDelegate
        val host = hostDelegate.host
        // The host is read again at each step, and the context is recreated only when a host with
        // an instance and an instance manager exists. assertCondition fails if initial context
        // creation has not started.
        if (host != null && host.hasInstance()) {
          val currentHost = hostDelegate.host
          if (currentHost?.instanceManager() != null) {
            val latestHost = hostDelegate.host
            if (latestHost != null) {
              val instanceManager = latestHost.instanceManager()
              if (instanceManager != null) {
                Checks.assertCondition(instanceManager.hasStartedCreatingContext,
                  "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.")
                instanceManager.recreateContextInBackground()
              }
            }
          }
        }
      }

      25 -> {
        PendingRelease.execute((target as PendingRelease))
      }

      26 -> {
        // The stream is closed through closeQuietly, and branch 27 does the same for a
        // ZipInputStream.
        StreamUtils.closeQuietly((target as InputStream))
      }

      27 -> {
        StreamUtils.closeQuietly((target as ZipInputStream))
      }

      28 -> {
        (target as BackgroundJob).finish()
      }

      else -> {
        // Every taskId without its own branch lands here.
        MessageQueueThreadImpl.Companion.a((target as SimpleSettableFuture))
      }
    }
  }
}
