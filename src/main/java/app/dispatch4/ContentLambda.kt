/*
 * Wraps a composable body so that each call runs inside a restart group keyed by key, records
 * which recompose scopes read it, and sets itself up to run again on recomposition. Every invoke
 * overload keeps the same order: start the group, record the reading scope, call block with the
 * caller's flags plus this lambda's own change bits, then end the group and give Compose a restart
 * that calls the same overload with the same arguments. Readers go into scope or, when that field
 * rejects them, into the scopes list, which is made on first need; trackRead leaves both untouched
 * while tracked is false. Overloads with ten or more parameters take a second flag word, and only
 * that word gets the lambda's bits. The top-level function of the same name shares only the name:
 * on each call its lambda reads the current values of two states and calls the count function to
 * build pager interval content.
 */
package app.dispatch4

import androidx.compose.runtime.Composer
import app.internal.ComposerOps
import app.internal.RecomposeScopeImpl

/**
 * A composable lambda (Compose's ComposableLambdaImpl, internal to Compose, written plainly): it runs
 * [block] in a restart group under [key] and, when [tracked], remembers the scopes that read it so a
 * new block (ComposerHelpers.rememberLambda) recomposes them.
 */
class ContentLambda(block: Any?, @JvmField val tracked: Boolean, @JvmField val key: Int) :
    androidx.compose.runtime.internal.ComposableLambda {
    /**
     * Mutable so that a new body can replace it. Each invoke casts it again to the function type
     * of its own arity, so a block of the wrong arity fails with a ClassCastException only when
     * that overload runs.
     */
    @JvmField var block: Any? = block
    /**
     * The first slot for a reading scope; a later reader replaces it only when
     * ComposerHelpers.isReusable accepts the stored one and the new one.
     */
    @JvmField var scope: RecomposeScopeImpl? = null
    /**
     * Readers that the scope field did not take. Each new reader replaces the first entry
     * isReusable accepts and is otherwise appended.
     */
    @JvmField var scopes: MutableList<Any?>? = null

    /** Runs the lambda with no parameters. */
    fun compose(c: Composer, changed: Int): Any? = invoke(c, changed)

    /**
     * Records the composer's current recompose scope as a reader of this lambda.
     */
    private fun trackRead(composer: Composer) {
        if (!tracked) return
        // With no current scope there is nothing to record.
        val current = composer.recomposeScope ?: return
        // The composer learns of the use whichever slot below ends up holding the new wrapper.
        composer.recordUsed(current)
        // A new wrapper is made around the current scope on every call, so the stored entries are
        // wrappers and not the composer's scope objects.
        val next = RecomposeScopeImpl(current)
        // The single field is tried before the list, so a reader that the field accepts never
        // causes the list to be allocated.
        if (ComposerHelpers.isReusable(scope, next)) {
            scope = next
            return
        }
        val list = scopes
        // The list is created on the first reader the field rejects, holding only that reader.
        if (list == null) {
            scopes = mutableListOf(next)
            return
        }
        // Linear scan that stops at the first accepted entry. For example, with entries A and B
        // both accepted, only A is replaced and B stays.
        for (index in list.indices) {
            if (ComposerHelpers.isReusable(list[index] as RecomposeScopeImpl, next)) {
                list[index] = next
                return
            }
        }
        // No entry accepted the new reader, so it is kept beside the others; this is the only
        // place where the list grows.
        list.add(next)
    }

    /**
     * Adds this lambda's own change state to the caller's flags at position slot.
     * Composer.changed(this) compares this instance with the value stored at this point of the
     * slot table and then stores it, giving 0b10 when they differ and 0b01 when they are the same.
     * With one parameter p1 the slot is 1, so the bits follow p1's position.
     */
    private fun dirty(c: Composer, changed: Int, slot: Int): Int =
        changed or ComposerHelpers.slotBits(if (c.changed(this)) 0b10 else 0b01, slot)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, changed: Int): Any? {
        // The composer returned here is the one the block and the tracking use, not c.
        val composer = c.startRestartGroup(key)
        // Tracking runs after the group starts, so the reader recorded is this restart group's
        // scope and not the caller's.
        trackRead(composer)
        // With no parameters the lambda itself takes slot 0 of changed.
        val result = (block as (Composer, Int) -> Any?)(composer, dirty(composer, changed, 0))
        // When endRestartGroup returns a scope, the restart calls this same overload on the
        // composer Compose supplies. It passes changed through updateChangedFlags and sets the
        // lowest bit.
        composer.endRestartGroup()?.updateScope { nc, _ -> this(nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        // The steps are the same as in the no-parameter overload; p1 comes first and the lambda
        // takes slot 1.
        val result = (block as (Any?, Composer, Int) -> Any?)(p1, composer, dirty(composer, changed, 1))
        // The restart lambda captures p1, so a restart replays the argument from this call, not
        // whatever a caller would pass later.
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Composer, Int) -> Any?)(p1, p2, composer, dirty(composer, changed, 2))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        // The lambda's slot always equals the parameter count; here three parameters put it at
        // slot 3.
        val result = (block as (Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, composer, dirty(composer, changed, 3))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, composer, dirty(composer, changed, 4))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        // Up to nine parameters the pattern only widens, and all flags stay in the single changed
        // word.
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, composer, dirty(composer, changed, 5))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, p6, composer, dirty(composer, changed, 6))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, composer, dirty(composer, changed, 7))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, composer, dirty(composer, changed, 8))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, c: Composer, changed: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, composer, dirty(composer, changed, 9))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, nc, ComposerOps.updateChangedFlags(changed) or 0b1) }
        return result
    }

    /**
     * From ten parameters on, the flags take two words. changed covers the first positions and
     * goes to the block as given, while changed1 holds the later ones.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        // Only changed1 passes through dirty, because the lambda's slot of 10 or more follows
        // every parameter and falls in the second word.
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, composer, changed, dirty(composer, changed1, 10))
        // Both words go through updateChangedFlags for the restart, but the lowest bit is set only
        // on the first.
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, composer, changed, dirty(composer, changed1, 11))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, composer, changed, dirty(composer, changed1, 12))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        // Thirteen parameters: changed goes through unchanged, and the lambda's bits go into
        // changed1 at slot 13.
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, composer, changed, dirty(composer, changed1, 13))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, composer, changed, dirty(composer, changed1, 14))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, composer, changed, dirty(composer, changed1, 15))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, composer, changed, dirty(composer, changed1, 16))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, composer, changed, dirty(composer, changed1, 17))
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, c: Composer, changed: Int, changed1: Int): Any? {
        val composer = c.startRestartGroup(key)
        trackRead(composer)
        // The largest arity: eighteen parameters, with the lambda at slot 18 in changed1.
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Int) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, composer, changed, dirty(composer, changed1, 18))
        // As in every overload, the restart re-enters this same invoke, so trackRead and dirty run
        // again on each recomposition.
        composer.endRestartGroup()?.updateScope { nc, _ -> this(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, nc, ComposerOps.updateChangedFlags(changed) or 0b1, ComposerOps.updateChangedFlags(changed1)) }
        return result
    }
}

/** A lambda of captured values; kind 7 gives a pager's pages from its latest content and key (states) and its page count. */
fun ContentLambda(content: Any?, key: Any?, pageCount: Any?, kind: Int): () -> Any? = {
    @Suppress("UNCHECKED_CAST")
    pager.PagerIntervalContent(
        (content as androidx.compose.runtime.State<*>).value as content.PageContent?,
        (key as androidx.compose.runtime.State<*>).value,
        (pageCount as () -> Any?)() as Int,
    )
}
