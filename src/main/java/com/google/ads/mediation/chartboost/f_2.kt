/*
 * Holds one object in three roles through the same three fields, with c holding a KeyFilter, a
 * CancelListener or a list of pending ChartboostInitializationListeners. As a one-time cancel
 * signal, a() sets both flags under the object lock, runs the listener outside the lock, then
 * clears b and calls notifyAll. As the shared starter returned by b(), c() queues listeners while
 * a start is under way, reports success at once when b is set, and otherwise starts the SDK with a
 * ChartboostStartListener built on this instance. As a key filter, d() and e() accept keys by the
 * flags or by the filter's key set.
 */
package com.google.ads.mediation.chartboost

import android.app.Application
import android.content.Context

import appcontext.AppContextHolder

import cancel.CancelListener

import com.google.android.gms.ads.MobileAds

import core.DependencyContainer
import core.Initializer
import core.InitializerProvider
import core.Logger
import core.ServiceLocator
import core.Session

import errors.StartError

import filter.Key
import filter.KeyFilter

import java.lang.ref.WeakReference

import paths.KeyPath

import sdk.AdSdk
import sdk.StartupTask

import setup.SdkSetup

import tasks.Cancellable

import util.LazyValue
import util.ResultState
import util.ResultStates

class f_2 {
	/**
	 * Each role casts c differently: a() to CancelListener, c() to an ArrayList of listeners and
	 * d() to KeyFilter, so an instance used in a role it was not built for throws
	 * ClassCastException.
	 */
	@JvmField var c: Any? = null
	/**
	 * In c() this means a start is under way, and in a() it means the instance has already been
	 * cancelled.
	 */
	@JvmField var a: Boolean = false
	/**
	 * In c() a true value makes later calls report success at once, and in a() it stays true only
	 * while the cancel listener is running.
	 */
	@JvmField var b: Boolean = false

	constructor(c: KeyFilter, a: Boolean, b: Boolean) {
		this.c = c
		this.a = a
		this.b = b
	}

	constructor()

	// Marks this as cancelled once, runs the cancel listener and wakes up waiting threads.
	fun a() {
		// The check and the set run together under the lock, so only the first caller goes on and
		// later callers return at once.
		val listener = synchronized(this) {
			if (a) {
				return
			}
			a = true
			this.b = true
			c as CancelListener?
		}
		// The listener runs outside the lock, so other threads can take the lock while it runs.
		if (listener != null) {
			try {
				val action = listener.action as Runnable?
				val task = listener.task as Cancellable?
				val fallback = listener.fallback as Runnable?
				if (action == null) {
					// When there is no action, task and fallback must both be non-null or !!
					// throws NullPointerException, and the task is cancelled before the fallback
					// runs.
					task!!.cancel()
					fallback!!.run()
				} else {
					action.run()
				}
			} catch (e: Throwable) {
				// On failure b is still cleared and waiters are woken before the exception is
				// rethrown, so the in-progress flag does not stay set.
				synchronized(this) {
					this.b = false
					(this as java.lang.Object).notifyAll()
				}
				throw e
			}
		}
		synchronized(this) {
			this.b = false
			(this as java.lang.Object).notifyAll()
		}
	}

	// Queues the listener and starts the SDK unless it is already starting or started.
	fun c(context: Context, params: ChartboostParams, listener: ChartboostInitializationListener) {
		// While a start is under way, the listener only joins the queue and no second start
		// begins.
		if (this.a) {
			(c as ArrayList<ChartboostInitializationListener>).add(listener)
			return
		}
		if (this.b) {
			listener.onInitializationSucceeded()
			return
		}
		// This is set before starting so that calls made during the start are queued instead of
		// starting again.
		this.a = true
		(c as ArrayList<ChartboostInitializationListener>).add(listener)
		ChartboostAdapterUtils.e(context, MobileAds.getRequestConfiguration())
		val appId = params.a
		val appSignature = params.b
		val startedListener = ChartboostStartListener(this)
		// Locking on the AdSdk class serializes start attempts across all f_2 instances.
		synchronized(AdSdk::class.java) {
			if (!AdSdk.isStarted()) {
				val container = DependencyContainer.instance
				if (!container.isInitialized()) {
					container.initialize(context)
					ServiceLocator.instance.components.threads().backgroundExecutor().execute(StartupTask(context, 0))
				}
				val state: ResultState = ResultStates.initial
				val unit = Unit
				// A context that is not an Application is kept only through a weak reference, and
				// its application context is stored when it is an Application.
				if (context !is Application) {
					AppContextHolder.contextRef = WeakReference(context)
					val applicationContext = context?.applicationContext
					AppContextHolder.application = if (applicationContext is Application) applicationContext else null
				} else {
					AppContextHolder.application = context
				}
				// If the container still reports that it is not initialized, credentials are not
				// set and the initializer starts with a StartError instead.
				if (container.isInitialized()) {
					if (!AdSdk.isStarted()) {
						val credentials = container.credentials
						credentials.appId = appId
						credentials.appSignature = appSignature
						val locator = ServiceLocator.instance
						SdkSetup.apply(locator.components.config().settings, locator.components.config().sessionLazy.value as Session)
					}
					val locator = ServiceLocator.instance
					locator.components.tracker().start()
					(((locator.components.initializerLazy as LazyValue<*>).value as InitializerProvider).initializer.value as Initializer)
							.start(appId, appSignature, startedListener, null)
				} else {
					val error = StartError("Dependency Injection container not initialized.", null)
					(((ServiceLocator.instance.components.initializerLazy as LazyValue<*>).value as InitializerProvider).initializer.value as Initializer)
							.start(appId, appSignature, startedListener, error)
				}
				return
			}
			Logger.log("Chartboost startWithAppId skipped due to SDK already being initialized. This method only needs to be called once per app session.")
			// When the SDK was already started, the start listener is called with null directly.
			startedListener.a(null)
		}
	}

	fun d(key: Key): Boolean {
		// This groups as (a && !b) || contains(key). For example, a=true and b=false accepts every
		// key, while any other flag pair accepts only keys in the filter.
		return a && !b || (c as KeyFilter).keys.contains(key)
	}

	fun e(path: KeyPath): Boolean {
		// An empty path passes only under the a-and-not-b rule, and otherwise only the path's
		// front key is tested.
		if (path.isEmpty()) {
			return a && !b
		}
		return d(path.front())
	}

	companion object {
		@JvmField var d: f_2? = null

		@JvmStatic
		fun b(): f_2 {
			// The shared instance is created on first use with both flags false and an empty
			// listener list.
			if (d == null) {
				val instance = f_2()
				instance.a = false
				instance.b = false
				instance.c = ArrayList<ChartboostInitializationListener>()
				d = instance
			}
			return d!!
		}
	}
}
