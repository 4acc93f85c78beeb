/*
 * Implements a Runnable that captures two ints and two object references at construction and, when
 * run, passes them to one of three static calls. The constructor that was used fixes the selector
 * a, so each instance always takes the same branch.
 */
package com.facebook.react.fabric.mounting

import android.view.ViewGroup

import com.facebook.react.modules.toast.ToastModule
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager

import kotlin.jvm.internal.SharedInt

// Runs one of three tasks, chosen by the constructor used.
class b_2 : Runnable {
	/**
	 * The constructors set this to 0 for the mounting call, 1 for the toast call and 2 for the
	 * pseudo-selector call.
	 */
	@JvmField val a: Int
	@JvmField val b: Int
	@JvmField val c: Int
	/**
	 * The runtime types of d and e depend on a, and run casts them back, so they must match the
	 * constructor that set a.
	 */
	@JvmField val d: Any?
	@JvmField val e: Any?

	constructor(b: Int, c: Int, d: SharedInt, e: ViewGroup) {
		this.a = 0
		this.b = b
		this.c = c
		this.d = d
		this.e = e
	}

	override fun run() {
		when (a) {
			0 -> {
				val d = this.d as SharedInt
				val e = this.e as ViewGroup
				SurfaceMountingManager.d(b, c, d, e)
			}
			1 -> ToastModule.b(this.d as ToastModule, this.e as String, b, c)
			else -> {
				val d = this.d as PseudoSelectorManager
				val e = this.e as PseudoSelectorCallback
				PseudoSelectorManager.f(d, b, c, e)
			}
		}
	}

	constructor(d: ToastModule, e: String, b: Int, c: Int) {
		this.a = 1
		this.d = d
		this.e = e
		this.b = b
		this.c = c
	}

	constructor(d: PseudoSelectorManager, b: Int, c: Int, e: PseudoSelectorCallback) {
		this.a = 2
		this.d = d
		this.b = b
		this.c = c
		this.e = e
	}
}
