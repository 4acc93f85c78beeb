/*
 * Acts as a composable function of (composer, changed flags): invoke casts its first argument to
 * Composer and the second to an int, then mode picks which composable to call with the three
 * captured values. Modes 0 to 3 forward straight to a support function with a fixed changed-flags
 * value, in the argument order each one expects. Mode 4, and any other mode, runs owner content:
 * it remembers and launches two OwnerEffect instances keyed to the owner view, then provides the
 * owner locals around the content.
 */
package ui.compose.bridge

import app.internal.Composer
import app.internal.ComposerCompanion
import app.internal.ComposerImpl
import app.internal.ComposerOps
import core.Callback
import dialogs.DialogSupport
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import layout.SubcomposeState
import layout.SubcomposeSupport
import modifiers.Modifier
import node.Owner
import platform.CommonLocals
import platform.OwnerContentHolder
import platform.OwnerEffect
import platform.OwnerLocals
import platform.UriHandler
import windows.WindowProperties

class ContentLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Fixes mode 4, so invoke takes the else branch and reads the holder, locals and content as
     * first, second and third.
     */
    constructor(holder: OwnerContentHolder, locals: OwnerLocals, content: Function2<*, *, *>) :
        this(4, holder, locals, content)

    /**
     * Stores callback as second and modifier as third, which is the order mode 0 reads them in
     * when calling simpleAndroidView.
     */
    constructor(first: Any?, modifier: Modifier, callback: Callback, flags: Int, mode: Int) :
        this(mode, first, callback, modifier)

    constructor(first: Any?, second: Any?, content: Function2<*, *, *>, flags: Int, mode: Int) :
        this(mode, first, second, content)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val flags = (p2 as Number).toInt()
        when (mode) {
            0 -> ContentLambdaSupport.simpleAndroidView(
                first as Function1<*, *>,
                third as Modifier,
                second as Function1<*, *>,
                composer, ComposerOps.updateChangedFlags(1)
            )

            1 -> DialogSupport.dialog(
                first as Function0<*>,
                second as WindowProperties,
                third as ComposableLambda,
                composer, ComposerOps.updateChangedFlags(385)
            )

            2 -> SubcomposeSupport.subcomposeLayout(
                first as SubcomposeState,
                third as Modifier,
                second as Function2<*, *, *>,
                composer, ComposerOps.updateChangedFlags(9)
            )

            3 -> CommonLocals.provide(
                first as Owner,
                second as UriHandler,
                third as Function2<*, *, *>,
                composer, ComposerOps.updateChangedFlags(1)
            )

            // Starts both owner effects, then provides the owner locals around the content
            else -> {
                val holder = first as OwnerContentHolder
                // For example flags 2 gives mustRun false, letting shouldExecute skip the group,
                // while flags 0, 1 or 3 give true.
                val mustRun = (flags and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, mustRun)) {
                    val owner = holder.ownerView

                    // The effect is rebuilt only when holder changed or the slot is still empty,
                    // so an unchanged holder reuses the remembered instance. The two
                    // changed/rememberedValue pairs read successive slots, so their order must
                    // stay fixed to keep effect 0 and effect 1 apart.
                    val changed = composerImpl.changed(holder)
                    var startEffect = composerImpl.rememberedValue()
                    val empty = ComposerCompanion.empty
                    if (changed || startEffect === empty) {
                        startEffect = OwnerEffect(holder, null, 0)
                        composerImpl.updateRememberedValue(startEffect)
                    }
                    ComposerOps.launchEffect(owner, startEffect as Function2<*, *, *>, composer)

                    val changedAgain = composerImpl.changed(holder)
                    var secondEffect = composerImpl.rememberedValue()
                    if (changedAgain || secondEffect === empty) {
                        secondEffect = OwnerEffect(holder, null, 1)
                        composerImpl.updateRememberedValue(secondEffect)
                    }
                    ComposerOps.launchEffect(owner, secondEffect as Function2<*, *, *>, composer)

                    (second as OwnerLocals).provide(owner, third as Function2<*, *, *>, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
