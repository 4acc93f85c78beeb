/*
 * A two-argument function class whose caseId picks one of eleven bodies: cases 0 to 9 plus a
 * default, each using the single captured receiver. Case 0 is a fold step that materializes layout
 * modifiers while chaining. Several cases are composable bodies that read the changed flags and
 * either run their content or skip to the group end. Others build impressions and ad presenters,
 * pass nodes to an accessibility delegate, or test an enter/exit state pair.
 */
package modifiers

import accessibility.AccessibilityDelegate
import ads.AdCallback
import ads.AdPresenter
import ads.AdSettings
import ads.EventTracker
import ads.Impression
import ads.ImpressionCallback
import ads.ImpressionDependency
import ads.ImpressionFactory
import ads.ImpressionHolder
import ads.ImpressionRenderer
import ads.ImpressionTracker
import ads.ImpressionView
import ads.SdkContainer
import android.view.ViewGroup
import animation.EnterExitState
import animation.VisibilityTransition
import drawing.DrawUtils
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import nodes.NodeFactories
import platform.ComposeContentView
import platform.ContentHost
import popup.PopupContent
import popup.PopupLambdas
import popup.PopupLayout
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerHelpers
import app.internal.ComposerImpl
import app.internal.shouldExecute
import runtime.State
import semantics.ScrollModifier
import semantics.SemanticsNode

// Several lambdas share this class; caseId selects the body.
class DispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 9 select the matching branch, and any other value runs the enter/exit state
     * check.
     */
    @JvmField
    val caseId: Int
    @JvmField
    val receiver: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v1: Any?, v2: Any?): Any? {
        return when (caseId) {
            0 -> {
                val acc = v1 as Modifier
                // Used as a foldIn step. Elements that are not LayoutModifier are appended
                // unchanged to the accumulated modifier.
                var element: Modifier = v2 as ModifierElement
                val composer = receiver as Composer
                if (element is LayoutModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    // A LayoutModifier element is replaced by its factory's output, built from an
                    // empty modifier and then materialized with the same composer.
                    element = ModifierFactory.materialize(
                        factory.invoke(ModifierDefaults.empty, composer, 0) as Modifier,
                        composer
                    )
                }
                acc.then(element)
            }
            1 -> {
                val index = (v1 as Number).toInt()
                val node = v2 as SemanticsNode
                (receiver as AccessibilityDelegate).handleNode(index, node)
                Unit
            }
            2 -> {
                val composer = v1 as Composer
                val flags = (v2 as Number).toInt()
                // Changed is false only when the low two bits equal exactly 2, for example flags 2
                // or 6. Flags 0, 1 or 3 give true.
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    var remembered = impl.rememberedValue()
                    // The first composition stores the semantics block in the slot. Later
                    // recompositions reuse that same function object.
                    if (remembered === ComposerDefaults.Empty) {
                        remembered = PopupLambdas.semanticsBlock
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<Any?, Any?>
                    DrawUtils.render(
                        ScrollModifier.create(ModifierDefaults.empty, false, properties),
                        (receiver as State).value as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                (receiver as PopupContent).content(v1 as Composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            4 -> {
                (receiver as PopupLayout).content(v1 as Composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            5 -> {
                val dependency = v1 as ImpressionDependency
                val group = v2 as ViewGroup
                val factory = receiver as ImpressionFactory
                // Each of the four factories receives the same dependency, and the view factory
                // also receives the parent ViewGroup.
                Impression(
                    dependency,
                    factory.trackerFactory.invoke(dependency) as ImpressionTracker,
                    factory.callbackFactory.invoke(dependency) as ImpressionCallback,
                    factory.rendererFactory.invoke(dependency) as ImpressionRenderer,
                    factory.viewFactory.invoke(dependency, group) as ImpressionView
                )
            }
            6 -> {
                val callback = v1 as AdCallback
                val tracker = v2 as EventTracker
                AdPresenter(
                    callback,
                    tracker,
                    receiver as ImpressionHolder,
                    SdkContainer.instance.registry.components().settingsProvider().get() as AdSettings
                )
            }
            7 -> {
                val composer = v1 as Composer
                val flags = (v2 as Number).toInt()
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    val contents = receiver as List<*>
                    val size = contents.size
                    // Each content lambda gets its own reusable node. The node is created when
                    // inserting and reused otherwise, and it receives the compound key hash before
                    // its content runs.
                    for (index in 0 until size) {
                        val content = contents[index] as Function2<Any?, Any?, Any?>
                        val keyHash = impl.compoundKeyHash.hashCode()
                        val constructor = NodeFactories.constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(constructor)
                        } else {
                            impl.useNode()
                        }
                        ComposerHelpers.applyValue(keyHash, NodeFactories.setCompositeKeyHash, composer)
                        content.invoke(composer, 0)
                        // Closes the node started at the top of this loop iteration.
                        impl.end(true)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = v1 as Composer
                val flags = (v2 as Number).toInt()
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    (receiver as ComposeContentView).content(composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                (receiver as ContentHost).content(v1 as Composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            else -> {
                val current = v1 as EnterExitState
                val target = v2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both current and target are PostExit and the transition is not
                // seeking.
                current == postExit && target == postExit && !(receiver as VisibilityTransition).transition.seeking
            }
        }
    }

    /**
     * The marker argument is accepted but not stored.
     */
    constructor(view: ComposeContentView, marker: Int, caseId: Int) : super(2) {
        this.caseId = caseId
        this.receiver = view
    }

    constructor(receiver: Any?, caseId: Int) : super(2) {
        this.caseId = caseId
        this.receiver = receiver
    }
}
