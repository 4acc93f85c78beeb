/*
 * Implements many small interfaces with mostly fixed or no-op answers, and chooses event and
 * handler names from the type value that each constructor sets. The disk cache members store
 * nothing and always miss, the seeker and reader report fixed values, and the digest factory
 * builds SHA-512 instances. The companion holds unrelated static helpers: parsing command names,
 * dispatching work to an Executor while recording failures into a CompletionSource, building
 * finished Tasks, changing text case, mapping spacing codes and item types to enums, and a lazily
 * created shared instance.
 */
package pool

import com.bumptech.glide.load.engine.cache.DiskCache.Writer as LoadedAd
import app.ads.MraidJSToNativeCommand
import app.adapter.ShapeAdapter
import com.bumptech.glide.load.Key as CacheKey
import catalog.ItemType
import com.facebook.react.devsupport.j_2
import compat.DispatchRunnable
import completion.CompletionSource
import crypto.EngineFactory
import errors.WrappedException
import events.EventNames
import text.StringFormatter
import layout.LayoutEdge as SpacingEdge
import androidx.media3.extractor.SeekMap.Unseekable as FixedPositionMap
import androidx.media3.extractor.ExtractorInput as MediaInput
import androidx.media3.extractor.SeekMap as PositionMap
import media.Seeker
import menu.MenuCallback
import menu.MenuModel
import factorypools.ObjectFactory
import com.bumptech.glide.load.engine.cache.DiskCache as FileCache
import tasks.ContinuationRunnable
import tasks.Task
import tasks.TaskContinuation
import text.TextCase
import timing.TimeAdjuster
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.text.BreakIterator
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Shared implementation of several small interfaces; some members depend on [type]. */
open class PoolUtils : SessionStateHolder, EventNames, EngineFactory, Seeker, FileCache, TimeAdjuster, j_2, ObjectFactory, MenuCallback {
    /**
     * Set once per constructor, and read only by getEventName and getHandlerName.
     */
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Both arguments are ignored; only the fixed type is kept.
     */
    constructor(runtimeVersion: String, shapeAdapter: ShapeAdapter?) {
        type = 21
    }

    constructor(
        name: String,
        description: String
    ) {
        type = 25
    }

    override fun delete(key: CacheKey) {}

    override fun adjust(value: Long): Long {
        return value
    }

    /**
     * Always reports an unseekable map, whatever the seeker was given.
     */
    override fun createPositionMap(): PositionMap {
        return FixedPositionMap(-9223372036854775807L)
    }

    override fun clear() {}

    override fun create(): Any {
        // A fresh empty list on every call, so callers never share one instance.
        return ArrayList<Any>()
    }

    override fun seekTo(position: Long) {}

    override fun onCloseMenu(menu: MenuModel, closing: Boolean) {}

    override fun put(key: CacheKey, writer: LoadedAd) {}

    override fun get(key: CacheKey): File? {
        return null
    }

    /**
     * Type 6 selects the tab-selected pair here and in getHandlerName; every other type falls back
     * to the appear pair.
     */
    override fun getEventName(): String {
        return when (type) {
            6 -> "topTabSelected"
            else -> "topDidAppear"
        }
    }

    open fun scale(value: Float): Float {
        // The argument is ignored; the factor is always 1.
        return 1.0f
    }

    override fun read(input: MediaInput): Long {
        // Returns -1 without reading anything from the input.
        return -1L
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun create(provider: Provider?): Any {
        // With no provider the JCA picks any installed SHA-512 implementation; otherwise only the
        // given provider is asked, and NoSuchAlgorithmException is thrown if it has none.
        if (provider == null) {
            return MessageDigest.getInstance("SHA-512")
        }
        return MessageDigest.getInstance("SHA-512", provider)
    }

    override fun getHandlerName(): String {
        return when (type) {
            6 -> "onTabSelected"
            else -> "onDidAppear"
        }
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    companion object {
        /**
         * Filled lazily by getInstance, but public and writable, so any caller can replace or
         * clear it.
         */
        @JvmField
        var instance: PoolUtils? = null

        /**
         * Nothing in this class assigns this field.
         */
        @JvmField
        var alternateInstance: PoolUtils? = null

        @JvmStatic
        fun parseCommand(stringValue: String): MraidJSToNativeCommand {
            // The match is exact and case-sensitive, so "Open" or " open" throws.
            return when (stringValue) {
                "open" -> MraidJSToNativeCommand.OPEN
                "setOrientationProperties" -> MraidJSToNativeCommand.SET_ORIENTATION_PROPERTIES
                "unload" -> MraidJSToNativeCommand.UNLOAD
                else -> throw IllegalArgumentException("Not a valid MraidJSToNativeCommand.")
            }
        }

        @JvmStatic
        fun executeContinuation(
            source: CompletionSource,
            continuation: TaskContinuation,
            task: Task<*>,
            executor: Executor
        ) {
            // A rejecting executor does not throw to the caller; the failure is wrapped and
            // reported as the source's error.
            try {
                executor.execute(ContinuationRunnable(continuation, task, source, 0))
            } catch (e: Exception) {
                source.setError(WrappedException(e))
            }
        }

        @JvmStatic
        fun applyTextCase(text: String, textCase: TextCase?): String {
            // A null or unlisted case returns the text unchanged; the default locale makes results
            // depend on the device, for example dotted and dotless i in Turkish.
            return when (textCase) {
                TextCase.UPPERCASE -> text.uppercase(Locale.getDefault())
                TextCase.LOWERCASE -> text.lowercase(Locale.getDefault())
                TextCase.CAPITALIZE -> {
                    // Upper-case the first character of every word segment
                    val wordInstance = BreakIterator.getWordInstance()
                    wordInstance.setText(text)
                    val builder = StringBuilder(text.length)
                    var start = wordInstance.first()
                    var end = wordInstance.next()
                    while (end != BreakIterator.DONE) {
                        var word = text.substring(start, end)
                        if (word.isNotEmpty()) {
                            // Only the first char is changed; the rest of the segment keeps its
                            // case, so "mIXED" becomes "MIXED".
                            word = Character.toUpperCase(word[0]) + word.substring(1)
                        }
                        builder.append(word)
                        start = end
                        end = wordInstance.next()
                    }
                    builder.toString()
                }
                else -> text
            }
        }

        @JvmStatic
        fun call(callable: Callable<*>, executor: Executor): Task<*> {
            // The returned task completes when the dispatched runnable or the rejection handler
            // sets the source.
            val source = CompletionSource(16)
            try {
                executor.execute(DispatchRunnable(26, callable, source))
            } catch (e: Exception) {
                source.setError(WrappedException(e))
            }
            return source.task as Task<*>
        }

        @JvmStatic
        fun forError(error: Exception): Task<*> {
            val task = Task<Any?>()
            // Completion, the error, the waiter wake-up and the continuations all happen under the
            // task's lock, so no other thread sees a half-set state.
            synchronized(task.lock) {
                if (!task.completed) {
                    task.completed = true
                    task.error = error
                    (task.lock as java.lang.Object).notifyAll()
                    task.runContinuations()
                    return task
                }
            }
            throw IllegalStateException("Cannot set the error on a completed task.")
        }

        @JvmStatic
        fun forResult(value: Any?): Task<*> {
            // Null and Boolean values reuse shared completed tasks instead of allocating; any
            // other value gets a new task.
            if (value == null) {
                return Task.nullResultTask as Task<*>
            }
            if (value is Boolean) {
                return (if (value) Task.trueTask else Task.falseTask) as Task<*>
            }
            val task = Task<Any?>()
            if (!task.trySetResult(value)) {
                throw IllegalStateException("Cannot set the result of a completed task.")
            }
            return task
        }

        @JvmStatic
        fun edgeFromSpacingType(spacingType: Int): SpacingEdge {
            // The codes 0 to 11 map in a fixed order, so 4 gives START and 9 gives BLOCK; any
            // other code, such as 12 or -1, throws.
            return when (spacingType) {
                0 -> SpacingEdge.LEFT
                1 -> SpacingEdge.TOP
                2 -> SpacingEdge.RIGHT
                3 -> SpacingEdge.BOTTOM
                4 -> SpacingEdge.START
                5 -> SpacingEdge.END
                6 -> SpacingEdge.HORIZONTAL
                7 -> SpacingEdge.VERTICAL
                8 -> SpacingEdge.ALL
                9 -> SpacingEdge.BLOCK
                10 -> SpacingEdge.BLOCK_END
                11 -> SpacingEdge.BLOCK_START
                else -> throw IllegalArgumentException(StringFormatter.format(spacingType, "Unknown spacing type: "))
            }
        }

        @JvmStatic
        fun getInstance(): PoolUtils {
            // Locking on the class object keeps two threads from both creating an instance on
            // first use.
            synchronized(PoolUtils::class.java) {
                if (instance == null) {
                    instance = PoolUtils(0)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun typeCode(type: ItemType): Int {
            // This goes by the enum's ordinal, so reordering ItemType changes the results:
            // ordinals 0 to 3 all give 3, ordinals 4 to 7 give their own number, and higher
            // ordinals throw.
            return when (type.ordinal) {
                0, 1, 2, 3 -> 3
                4 -> 4
                5 -> 5
                6 -> 6
                7 -> 7
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
