/*
 * Implements one Function2 whose integer selector picks, on every call, which branch runs. Values
 * 0 to 28 each have their own branch, and any other value falls to the last one. Each branch casts
 * the two arguments to the types it expects, so a caller must pair a selector with matching
 * arguments or the cast throws ClassCastException. Branches 0 to 6 pass a map and key to
 * DynamicFromMap, 7 turns window insets into margins, 8 and 9 copy files and handle I/O errors, 10
 * to 16, 18 and 23 work with a ComposerImpl, 17, 24 and 25 read colour, loading or player state,
 * and the rest query a Listenable at an index. invoke itself writes no fields.
 */
package com.facebook.react.bridge

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

import files.ListCollector
import files.PathFile

import graphics.Thunk

import io.FileOperationException
import io.IdCounter
import io.MetricType

import java.io.File
import java.io.IOException
import java.nio.file.CopyOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.WeakHashMap

import layout.InsetsHolder
import layout.InsetsHolders
import layout.InsetsSource
import layout.LimitedInsets

import ranges.RangeUtils

import app.internal.Composer
import app.internal.ComposerImpl

import saver.TimelineSink

import text.Listenable

import ui.BarDefaults
import ui.ColorValues
import ui.ColorValuesImpl
import ui.LoadingState
import ui.PlayersState
import ui.SheetDefaults
import ui.SlotContent

// Runs one of several two-argument lambdas, chosen by [a].
class a_2(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {

	override fun invoke(arg: Any?, arg2: Any?): Any? {
		// Negative selectors and selectors above 28 take the else branch, which makes the same
		// call as case 21.
		return when (a) {
			0 -> DynamicFromMap.g(arg as ReadableMap, arg2 as String)
			1 -> DynamicFromMap.c(arg as ReadableMap, arg2 as String)
			2 -> DynamicFromMap.f(arg as ReadableMap, arg2 as String)
			3 -> DynamicFromMap.d(arg as ReadableMap, arg2 as String)
			4 -> DynamicFromMap.e(arg as ReadableMap, arg2 as String)
			5 -> DynamicFromMap.a(arg as ReadableMap, arg2 as String)
			6 -> DynamicFromMap.h(arg as ReadableMap, arg2 as String)
			7 -> {
				val view = arg as View
				val windowInsets = arg2 as WindowInsetsCompat
				// The inset type mask is passed through as given, and the resulting left, top,
				// right and bottom values become the view's margins.
				val insets: Thunk = windowInsets.getInsets(647)
				// The layout params must be FrameLayout.LayoutParams, so the view has to sit in a
				// FrameLayout, or the cast throws.
				val layoutParams = view.layoutParams
				(layoutParams as FrameLayout.LayoutParams).setMargins(insets.left, insets.top, insets.right, insets.bottom)
				// Returning CONSUMED keeps these insets from being passed on to child views.
				WindowInsetsCompat.CONSUMED
			}
			8 -> {
				val src = arg as ListCollector
				val dst = arg2 as ListCollector
				// Both collectors must be PathFile instances so that they yield NIO paths.
				val source: Path = (src as PathFile).toPath()
				val dest: Path = (dst as PathFile).toPath()
				// Copies the file, replacing an existing destination.
				expo.modules.notifications.notifications.channels.serializers.FileCopies.B(
						source, dest, arrayOf<CopyOption>(StandardCopyOption.REPLACE_EXISTING))
				Unit
			}
			9 -> {
				val file = arg as File
				val exception = arg2 as IOException
				// Only a TERMINATE verdict from the counter aborts by throwing
				// FileOperationException, and any other verdict returns Unit normally.
				if (IdCounter.instance.handle(file, exception) == MetricType.TERMINATE) {
					throw FileOperationException(file)
				}
				Unit
			}
			10 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				// changed is false only when the low two bits equal 2. For example, bits 6 gives 6
				// and 3 = 2, so changed is false and mask is 0, while bits 7 gives 3, so changed
				// is true and mask is 1.
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				// Cases 10 to 15 have no content of their own, so when shouldExecute reports
				// nothing to run they only skip to the group end.
				if (!impl.shouldExecute(mask, changed)) {
					impl.skipToGroupEnd()
				}
				Unit
			}
			11 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				if (!impl.shouldExecute(mask, changed)) {
					impl.skipToGroupEnd()
				}
				Unit
			}
			12 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				if (!impl.shouldExecute(mask, changed)) {
					impl.skipToGroupEnd()
				}
				Unit
			}
			13 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				if (!impl.shouldExecute(mask, changed)) {
					impl.skipToGroupEnd()
				}
				Unit
			}
			14 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				if (!impl.shouldExecute(mask, changed)) {
					impl.skipToGroupEnd()
				}
				Unit
			}
			15 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				if (!impl.shouldExecute(mask, changed)) {
					impl.skipToGroupEnd()
				}
				Unit
			}
			16 -> {
				val composer = arg as Composer
				val bits = arg2 as Int
				val changed = (bits and 3) != 2
				val mask = bits and 1
				val impl = composer as ComposerImpl
				// Unlike cases 10 to 15, this case invokes SlotContent with the constant 6 when
				// execution is needed.
				if (impl.shouldExecute(mask, changed)) {
					SlotContent.instance.invoke(composer, 6)
				} else {
					impl.skipToGroupEnd()
				}
				Unit
			}
			17 -> {
				val timelineSink = arg as TimelineSink
				val colors = (arg2 as ColorValues) as ColorValuesImpl
				// The result is a three-element list of the first, second and third colour values
				// as floats, in that order.
				listOf(colors.first.floatValue(), colors.second.floatValue(), colors.third.floatValue())
			}
			18 -> {
				val composer = arg as Composer
				arg2 as Int
				val impl = composer as ComposerImpl
				// startGroup and endGroup(false) must stay paired so that the composer's group
				// nesting stays balanced; the constant is passed as given.
				impl.startGroup(-511854661)
				val defaults = BarDefaults.instance
				val views: WeakHashMap<*, *> = InsetsHolder.views
				val insets: InsetsSource = InsetsHolders.current(impl).insets
				// The current insets are wrapped with the constant 48, and the wrapper is returned
				// after the group is closed.
				val limited = LimitedInsets(insets, 48)
				impl.endGroup(false)
				limited
			}
			// Cases 26, 27 and 28 repeat the calls of cases 22, 20 and 19.
			19 -> (arg as Listenable).lowerAt(arg2 as Int)
			20 -> (arg as Listenable).upperAt(arg2 as Int)
			21 -> (arg as Listenable).startAt(arg2 as Int)
			22 -> (arg as Listenable).endAt(arg2 as Int)
			23 -> {
				val composer = arg as Composer
				arg2 as Int
				val impl = composer as ComposerImpl
				impl.startGroup(-2028768625)
				val defaults = SheetDefaults.instance
				val views: WeakHashMap<*, *> = InsetsHolder.views
				val insets: InsetsSource = InsetsHolders.current(impl).insets
				impl.endGroup(false)
				// Unlike case 18, this case returns the current insets unwrapped.
				insets
			}
			24 -> {
				val timelineSink = arg as TimelineSink
				val loading = arg2 as LoadingState
				// The target is read as a Number and clamped into 0..1. For example, 1.4 becomes
				// 1.0 and -0.2 becomes 0.0, and the result is paired after the current value.
				listOf(loading.current(), RangeUtils.clamp((loading.target.read() as Number).toFloat(), 0.0f, 1.0f))
			}
			25 -> {
				val timelineSink = arg as TimelineSink
				(arg2 as PlayersState).snapshot()
			}
			26 -> (arg as Listenable).endAt(arg2 as Int)
			27 -> (arg as Listenable).upperAt(arg2 as Int)
			28 -> (arg as Listenable).lowerAt(arg2 as Int)
			else -> (arg as Listenable).startAt(arg2 as Int)
		}
	}
}
