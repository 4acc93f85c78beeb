/*
 * A two-slot holder whose slots mean different things depending on which constructor built it. The
 * pairs are a queue of pending actions plus a target, weak references to a scroll host and a
 * scroll view, a class-keyed instance cache plus its factory, an extension loader plus a
 * missing-class flag, or two keyed stores. Each method casts the slots to the types of one setup,
 * so callers must use only the methods that match how the instance was built. whenReady and
 * setTarget work together: actions wait in primary until setTarget supplies a non-null target,
 * then run in arrival order.
 */
package app.internal

import actions.PendingAction
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import collection.KeyedStore
import collection.ObjectVector
import containers.ScrollContainerHost
import extensions.ExtensionLoader
import extractor.Extractor
import app.ui.support.MappingFunction
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class DeferredState {
    var primary: Any? = null
    var state: Any? = null

    constructor()

    constructor(primary: ExtensionLoader) {
        this.primary = primary
        state = AtomicBoolean(false)
    }

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        state = secondary
    }

    constructor(kind: Int) {
        when (kind) {
            1 ->  {
                primary = LinkedList<PendingAction>()
            }

            2 ->  {
                primary = WeakReference<ScrollContainerHost?>(null)
                state = WeakReference<ScrollView?>(null)
            }

            else ->  {
                primary = KeyedStore()
                state = KeyedStore()
            }
        }
    }

    /**
     * Runs the action at once if a target is already set; otherwise it stays queued until
     * setTarget is called with a non-null value.
     */
    fun whenReady(action: PendingAction) {
        val current = state
        if (current != null) {
            action.apply(current)
            return
        }
        (primary as LinkedList<PendingAction>).add(action)
    }

    /**
     * Lookup order is the cached scroll view, then the host's own container, then a search from
     * owner. The search checks only each first child, so a scroll view in a later sibling is not
     * found.
     */
    fun findScrollContainer(owner: ViewGroup): ViewGroup? {
        ((state as WeakReference<ViewGroup?>).get())?.let { return it }
        ((primary as WeakReference<ScrollContainerHost?>).get())?.scrollContainer()?.let { return it }

        // Walk down the first-child chain looking for a scrolling view.
        var current: View? = owner

        while (current != null) {
            if (current is ScrollView || current is NestedScrollView) {
                return current as ViewGroup?
            }

            if (current is ViewGroup && current.childCount > 0) {
                current = current.getChildAt(0)
            } else {
                break
            }
        }

        return null
    }

    fun getOrCreateInstance(key: Class<*>): Any? {
        val obj = state as ConcurrentHashMap<Class<*>, Any?>
        val link: Any? = obj.get(key)

        // On a miss the factory runs outside any lock. If two threads race, both may build a
        // value, but putIfAbsent keeps the first one and both callers get that stored value.
        val mappedGenericAncestor = if (link == null) {
            val value = (primary as (Class<*>) -> Any?)(key)
            val prev = obj.putIfAbsent(key, value)
            prev ?: value
        } else {
            link
        }

        return mappedGenericAncestor
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val state = state as AtomicBoolean

        // Once the extension class is known to be missing, it is not looked up again.
        val constructor = synchronized(state) {
            // The flag also serves as the lock, so only one thread tries to load the constructor
            // at a time.
            if (!(this.state as AtomicBoolean).get()) {
                try {
                    (primary as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (this.state as AtomicBoolean).set(true)

                    null
                }
                catch (e: Exception)
                {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        } ?: return null

        return try {
            constructor.newInstance(*args) as Extractor
        }

        catch (e: Exception)
        {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun setTarget(value: Any?) {
        state = value

        // Setting null stores it but leaves queued actions waiting.
        val la = primary as LinkedList<PendingAction>

        if (value != null) {
            var action = la.poll()

            while (action != null) {
                action.apply(state)
                action = la.poll()
            }
        }
    }

    fun clearIfContainer(container: ScrollContainerHost) {
        val stateContainer = primary as WeakReference<Any>

        // refersTo (API 33+) tests the referent without returning it; older versions compare
        // identity via get.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stateContainer.refersTo(container as FrameLayout)
            } else {
                stateContainer.get() === container
            }) {
            (primary as WeakReference<Any>).clear()
        }
    }

    /**
     * The state store maps the container to an ObjectVector of keys, and the primary store maps
     * each key to either a single value or an ObjectVector of values. This removes the container's
     * entry and drops, under each of those keys, the values that the condition built from the
     * container accepts.
     */
    fun removeMatching(tabsContainer: AudioFocusManager) {
        val b = primary as KeyedStore
        val a = (state as KeyedStore).remove(tabsContainer)

        if (a != null) {
            if (a !is ObjectVector) {
                throw ClassCastException()
            }

            val vector = a.content
            val size = a.size

            for (t in 0 until size) {
                val `val`: Any? = vector[t]

                if (`val` == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }

                val condition = MappingFunction(tabsContainer)
                val existing = b.get(`val`)

                if (existing != null) {
                    if (existing is ObjectVector) {
                        val capacity = existing.size
                        val items = existing.content
                        var start = 0

                        // Compact the kept items to the front.
                        for (z in 0 until capacity) {
                            // Each item is copied down by the number of matches seen so far, then
                            // counted if it matches. For example, [a, B, c] with B matching
                            // becomes [a, c, c] with start 1, and the tail fill nulls the last
                            // slot, giving [a, c, null] with size 2.
                            items[z - start] = items[z]

                            if (condition.invoke(items[z]) as Boolean) {
                                start++
                            }
                        }

                        // Clear the vacated tail slots.
                        kotlin.collections.ArrayFill.m(capacity - start, capacity, null, items)

                        existing.size -= start

                        if (existing.isEmpty()) {
                            b.delete(`val`)
                        }

                        // A vector left with one value is replaced by that value, which is the
                        // single-value form the store also holds.
                        if (existing.size == 1) {
                            b.put(`val`, existing.first())
                        }
                    } else if (condition.invoke(existing) as Boolean) {
                        b.delete(`val`)
                    }
                }
            }
        }
    }
}
