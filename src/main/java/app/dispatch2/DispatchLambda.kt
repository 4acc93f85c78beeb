/*
 * Implements one two-argument function object that runs one of many bodies, chosen by an integer
 * tag fixed at construction. Each body casts the two captured values and the two call arguments to
 * the types it expects, so a tag paired with captures of other types fails with a
 * ClassCastException on first use. Most bodies are composable content: p1 is the Composer and p2
 * the changed-flags Int, and they either skip or emit UI. The others handle a toolbar menu click,
 * float updates for animation and scrolling, copying an embedded launch asset to a file, and
 * filling a text context menu. Tags 3 and 7 write into a captured Ref.FloatRef that other code can
 * share.
 */
package app.dispatch2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import animation.AnimationCallback
import assets.AssetEntity
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher
import common.Concat
import common.RowData
import common.RowRenderer
import contextmenu.ContextMenuState
import decor.Decoration
import defaults.DefaultContent
import drawing.Drawing
import drawing.PropertyLambda
import drawing.StringTagLambda
import effects.DisposeLambda
import expo.modules.notifications.notifications.categories.ExpoNotificationCategoriesModule
import fields.FieldSelectionManager
import gestures.ScrollDispatcher
import interaction.ButtonState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.dispatch4.ContentLambda
import lambdas.ContentLambdas
import layers.LayerModifiers
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.HorizontalAlignElement
import layout.LayoutModifiers
import lazy.ItemContentFactory
import lazy.ItemProvider
import lazy.ItemSlot
import lazy.LazyItemScope
import lazy.LazyItems
import lazy.LazyMeasurePolicy
import lazy.LazyMeasureScope
import loader.EmbeddedLoader
import material.BadgeRenderer
import material.BadgeSpec
import material.BarDefaults
import material.BottomBarState
import material.ContentProviders
import material.DecorationRenderer
import material.Dimensions
import material.Icons
import material.IndicatorRenderer
import material.IndicatorSpec
import material.IndicatorStyle
import material.LabelRenderer
import material.LabelSpec
import material.ShapeSchemes
import material.SlotLayouts
import material.StyledSlot
import material.TabColors
import material.TextComposables
import measure.LayoutIds
import measure.SubcomposeScope
import menu.MenuBuilder
import menudata.MenuData
import menudata.MenuPresenter
import menuui.DrawableIcon
import menuui.MenuPopup
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifier
import modifiers.ModifierMaterializer
import nodes.NodeOps
import popups.PopupContentLambda
import popups.PopupController
import promises.ModulePromise
import runtime.ComposeOps
import app.internal.Composer
import runtime.ComposerConstants
import app.internal.ComposerImpl
import app.internal.currentLocalMap
import app.internal.endGroup
import app.internal.shouldExecute
import runtime.State
import scaffold.SlotHost
import screenevents.MenuItemSelectedEvent
import screens.MenuItemAction
import screens.ToolbarMenuView
import selection.ContextMenus
import selection.TextSelectionManager
import semantics.SemanticsModifiers
import shapes.ClipShape
import shapes.ShapeModifiers
import streams.StreamCopy
import strings.Messages
import surfaces.Surfaces
import text.Ranges
import text.SelectionRange
import tokens.ShapeTokens
import tokens.TypographyTokens
import unit.Constraints
import updates.UpdatesConfig
import vector.VectorImage

/**
 * Two-argument function whose body is selected by [tag]; [firstCapture] and
 * [secondCapture] hold the values captured for that body.
 */
class DispatchLambda(
    @JvmField val tag: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the tag-28 body: a column that shows the captured content and then a surface for the
     * bar state.
     */
    constructor(content: ContentLambda, barState: BottomBarState) : this(28, content, barState) {
        val defaultContent = DefaultContent.content
    }

    /**
     * Takes the captures first and the tag last; the third Int is not stored, so only the tag and
     * the two captures shape later calls.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, ignoredFlags: Int, tag: Int) :
        this(tag, firstCapture, secondCapture)

    /**
     * Bodies that recompute their changed flags through ComposeOps.changedFlags never read p2, so
     * for them p2 is only carried along.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Remembered slots are compared with this sentinel by identity (===) to tell a slot that
        // was never written from one holding a value.
        val empty = ComposerConstants.empty
        // Most branches return Unit; tag 5 returns the measure policy's result, tag 13 returns the
        // result of the call it forwards to, and any tag outside 0 to 28, including a negative
        // one, takes the else branch.
        return when (tag) {
            // Tag 0 handles a toolbar menu click: p1 is the item id and p2 the platform MenuItem.
            0 -> {
                val controller = firstCapture as ToolbarMenuController
                val screen = secondCapture as ToolbarScreen
                val id = p1 as String
                val menuItem = p2 as MenuItem
                // Checkable items are handed to the controller with the toolbar, the id and null.
                // Any other item is turned into a MenuItemSelectedEvent sent through the React
                // Native EventDispatcher.
                if (menuItem.isCheckable) {
                    controller.onCheckableItem(screen.toolbar, id, null)
                } else {
                    val delegate = controller.menuDelegate
                    // With no menu delegate nothing is dispatched, so the click has no effect.
                    if (delegate != null) {
                        val emitter = (delegate as ToolbarMenuView).eventEmitter
                        (emitter.eventDispatcher as EventDispatcher).dispatchEvent(
                            MenuItemSelectedEvent(
                                UIManagerHelper.getSurfaceId(emitter.reactContext as ReactContext),
                                emitter.viewId,
                                id,
                                0,
                            ),
                        )
                    }
                }
                Unit
            }
            // Tag 1 draws a canvas from the captured modifier and draw callback; the flags passed
            // on come from a fixed value, not from the caller.
            1 -> {
                val modifier = firstCapture as Modifier
                val onDraw = secondCapture as (Any?) -> Any?
                val composer = p1 as Composer
                Drawing.canvas(modifier, onDraw, composer, ComposeOps.changedFlags(1))
                Unit
            }
            // Tag 2 renders one row's data with the captured renderer.
            2 -> {
                val renderer = firstCapture as RowRenderer
                val rowData = secondCapture as RowData
                val composer = p1 as Composer
                renderer.render(rowData, composer, ComposeOps.changedFlags(1))
                Unit
            }
            // Tag 3 is a per-frame animation callback that receives both floats.
            3 -> {
                val callback = firstCapture as AnimationCallback
                val previous = secondCapture as Ref.FloatRef
                val value = p1 as Float
                callback.onFrame(value, p2 as Float)
                // The ref is written only after the callback returns, so while the callback runs
                // the ref still holds the value from the previous frame.
                previous.element = value
                Unit
            }
            // Tag 4 composes one lazy item.
            4 -> {
                val factory = firstCapture as ItemContentFactory
                val slot = secondCapture as ItemSlot
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // The second argument to shouldExecute is false only when the two low bits of
                // changed are exactly 2. For example, changed = 2 gives (0, false) and changed = 3
                // gives (1, true). When execution is refused the group is skipped as a whole.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The item provider is fetched again on each execution, so item count and keys
                    // reflect the current list.
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = slot.index
                    val key = slot.key
                    // The cached index is stale when the key moved; look it up again.
                    if (index >= provider.itemCount() || provider.keyAt(index) != key) {
                        // Example: the slot caches index 5, but the list now has 4 items, so the
                        // key is looked up again; if it now sits at 2, slot.index becomes 2. If
                        // the key is gone, indexOf gives -1 and the cached index is left
                        // unchanged.
                        index = provider.indexOf(key)
                        if (index != -1) {
                            slot.index = index
                        }
                    }
                    if (index != -1) {
                        // The two replace groups have distinct keys, so switching between "item
                        // present" and "item gone" replaces the group instead of reusing the other
                        // case's slots.
                        composerImpl.startReplaceGroup(-1664741271)
                        LazyItems.skippableItem(provider, factory.stateHolder, index, slot.key, composer, 0)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-1664505826)
                        composerImpl.endGroup(false)
                    }
                    // The dispose callback is rebuilt only when the slot instance changes or
                    // nothing was remembered yet. It is then registered as a disposable effect
                    // keyed on the item key, so a new key disposes the old effect.
                    val slotChanged = composerImpl.changed(slot)
                    var remembered = composerImpl.rememberedValue()
                    if (slotChanged || remembered === empty) {
                        remembered = DisposeLambda(slot, 7)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    ComposeOps.disposableEffect(key, remembered as (Any?) -> Any?, composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 5 is a subcompose measure block: it wraps the factory and the subcompose scope
            // into a LazyMeasureScope and passes the raw packed constraints value to the policy.
            5 -> {
                val factory = firstCapture as ItemContentFactory
                val policy = secondCapture as LazyMeasurePolicy
                val scope = p1 as SubcomposeScope
                val constraints = p2 as Constraints
                policy.measure(LazyMeasureScope(factory, scope), constraints.value)
            }
            // Tag 6 runs item content in the captured item scope, passing 0 as its flags when the
            // composer allows execution.
            6 -> {
                val content = firstCapture as ContentLambda
                val itemScope = secondCapture as LazyItemScope
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(itemScope, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 7 turns an absolute drag position into scroll deltas. The FloatRef tracks how
            // much has been consumed so far, not the last position seen.
            7 -> {
                val previous = firstCapture as Ref.FloatRef
                val scrollDispatcher = secondCapture as ScrollDispatcher
                val value = p1 as Float
                val delta = value - previous.element
                val consumed = scrollDispatcher.scrollScope.scrollBy(delta)
                // Only the consumed part is added. Example: with previous at 10 and value 25, the
                // delta is 15; if scrollBy consumes 12, previous becomes 22, and a repeated call
                // with 25 asks for the remaining 3.
                previous.element += consumed
                Unit
            }
            // Tag 8 places the captured content into the slot host with fixed flags.
            8 -> {
                val slotHost = firstCapture as SlotHost
                val content = secondCapture as ContentLambda
                val composer = p1 as Composer
                slotHost.content(content, composer, ComposeOps.changedFlags(7))
                Unit
            }
            // Tag 9 shows the text context menu popup built from a derived state over the menu
            // state's data property.
            9 -> {
                val menuState = firstCapture as ContextMenuState
                val presenter = secondCapture as MenuPresenter
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val stateChanged = composerImpl.changedInstance(menuState)
                    var remembered = composerImpl.rememberedValue()
                    // The derived state is rebuilt only when a different menu-state instance
                    // arrives or the slot is empty. Otherwise the same State object survives
                    // recompositions, and its current value is read each time the body runs.
                    if (stateChanged || remembered === empty) {
                        remembered = ComposeOps.derived(
                            PropertyLambda(
                                0,
                                menuState,
                                ContextMenuState::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                7,
                            ),
                        )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    MenuPopup.show(presenter, (remembered as State).value as MenuData, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 10 shows the popup with menu data captured directly, without a derived state.
            10 -> {
                val presenter = firstCapture as MenuPresenter
                val menuData = secondCapture as MenuData
                val composer = p1 as Composer
                MenuPopup.show(presenter, menuData, composer, ComposeOps.changedFlags(1))
                Unit
            }
            // Tag 11 renders the captured drawable through the icon.
            11 -> {
                val icon = firstCapture as DrawableIcon
                val drawable = secondCapture as Drawable
                val composer = p1 as Composer
                icon.render(drawable, composer, ComposeOps.changedFlags(49))
                Unit
            }
            // Tag 12 copies the embedded launch asset into the destination file: p1 is the launch
            // asset and p2 the target File.
            12 -> {
                val loader = firstCapture as EmbeddedLoader
                val config = secondCapture as UpdatesConfig
                val launchAsset = p1 as AssetEntity
                val destination = p2 as File
                val context = loader.context
                // The manifest is read with the loader's context and the captured config. The
                // embedded asset is the first entry whose key equals the launch asset's key.
                val embeddedAsset = loader.manifestReader.read(context, config)
                    ?.assetList()
                    ?.firstOrNull { it.key == launchAsset.key }
                // The IOException is thrown both when the manifest read returns null and when no
                // key matches. In either case the destination is not opened.
                if (embeddedAsset == null) {
                    throw IOException(Messages.join("No embedded asset matches launch asset ", launchAsset.key))
                }
                // An embedded asset without an APK filename cannot be opened from the app's
                // assets, so it also ends with an IOException that names the key.
                val apkFilename = embeddedAsset.apkFilename
                    ?: throw IOException(
                        Concat.concat3("Embedded launch asset ", launchAsset.key, " has no APK asset filename"),
                    )
                // Both streams are closed by use even if the copy throws. FileOutputStream
                // truncates an existing destination, so a failed copy can leave a partial file.
                context.assets.open(apkFilename).use { input ->
                    FileOutputStream(destination).use { output ->
                        StreamCopy.copy(input, output)
                    }
                }
                Unit
            }
            // Tag 13 forwards its captures, p1 as a nullable Int and p2 as a nullable Bundle, and
            // returns what the call returns.
            13 -> ExpoNotificationCategoriesModule.b(
                firstCapture as ModulePromise,
                secondCapture as ExpoNotificationCategoriesModule,
                p1 as Int?,
                p2 as Bundle?,
            )
            // Tag 14 fills a context menu for an editable text field from the field's current text
            // and selection. The menu action binds the manager, the popup and the context together
            // with the number 19.
            14 -> {
                val manager = firstCapture as FieldSelectionManager
                val popup = secondCapture as PopupController
                val builder = p1 as MenuBuilder
                val context = p2 as Context
                val editable = manager.isEditable()
                val state = manager.state
                val text = state.currentValue().text
                val selection = state.currentValue().selection
                ContextMenus.addItems(
                    builder,
                    context,
                    editable,
                    text,
                    SelectionRange(selection),
                    manager.menuState,
                    MenuItemAction(manager, popup, context, 19),
                )
                Unit
            }
            // Tag 15 passes the captured modifier and content, with fixed flags, to a static call.
            15 -> {
                val modifier = firstCapture as Modifier
                val content = secondCapture as ContentLambda
                val composer = p1 as Composer
                com.bumptech.glide.e_2.f(modifier, content, composer, ComposeOps.changedFlags(49))
                Unit
            }
            // Tag 16 fills a context menu for a text selection. The text is null when nothing is
            // selected, and a null range is passed on as null.
            16 -> {
                val manager = firstCapture as TextSelectionManager
                val popup = secondCapture as PopupController
                val builder = p1 as MenuBuilder
                val context = p2 as Context
                val editable = manager.isEditable()
                val selectedText = manager.selectedText()
                val text = selectedText?.text
                val range = manager.selectionRange
                var transformedRange: SelectionRange? = null
                if (range != null) {
                    // Map both packed ends of the range through the offset mapping.
                    val packed = range.packedValue
                    val mapping = manager.offsetMapping
                    val mapped = Ranges.of(
                        mapping.toTransformed((packed shr 32).toInt()),
                        mapping.toTransformed((packed and 0xffffffffL).toInt()),
                    )
                    transformedRange = SelectionRange(mapped)
                }
                ContextMenus.addItems(
                    builder,
                    context,
                    editable,
                    text,
                    transformedRange,
                    manager.menuState,
                    MenuItemAction(manager, popup, context, 22),
                )
                Unit
            }
            // Tag 17 emits a box of default size around the content. The leading lambda is only
            // tested for null here: without it the box aligns to the start, and with it the box
            // centers horizontally.
            17 -> {
                val leading = firstCapture as ((Any?, Any?) -> Any?)?
                val content = secondCapture as (Any?, Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val sized = LayoutModifiers.withSize(EmptyModifier, Dimensions.defaultSize)
                    val alignment = if (leading == null) Alignments.start else Alignments.centerHorizontally
                    val aligned = sized.then(HorizontalAlignElement(alignment))
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    // The key hash, the composition-local map and the materialized modifier are
                    // gathered before the node is started, then written onto it by the setters
                    // below.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(aligned, composer)
                    val factory = NodeOps.nodeFactory
                    // Emits the layout node that hosts the content.
                    composerImpl.startReusableNode()
                    // While inserting, a new node is created from the factory; otherwise the node
                    // already at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters write the measure policy, locals, key hash and modifier onto the
                    // current node. Content runs only after that, and endGroup(true) closes the
                    // node group opened by startReusableNode.
                    ComposeOps.set(policy, NodeOps.setMeasurePolicy, composer)
                    ComposeOps.set(localMap, NodeOps.setLocalMap, composer)
                    ComposeOps.set(keyHash, NodeOps.setCompositeKeyHash, composer)
                    ComposeOps.applyOnAttach(composer, NodeOps.applyOnAttach)
                    ComposeOps.set(materialized, NodeOps.setModifier, composer)
                    content.invoke(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 18 draws a tab label in the tab's content color.
            18 -> {
                val label = firstCapture as String
                val colors = secondCapture as TabColors
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val labelChanged = composerImpl.changedInstance(label)
                    var remembered = composerImpl.rememberedValue()
                    // The semantics lambda is rebuilt only when a different label instance
                    // arrives, so an unchanged label reuses the remembered lambda.
                    if (labelChanged || remembered === empty) {
                        remembered = StringTagLambda(label, 18)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    TextComposables.text(
                        label,
                        SemanticsModifiers.semantics(EmptyModifier, false, remembered as (Any?) -> Any?),
                        colors.contentColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262136,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 19 draws the vector image with its content description and a null third
            // argument.
            19 -> {
                val image = firstCapture as VectorImage
                val description = secondCapture as String
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Icons.icon(image, description, null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tags 20 to 23 share one form: the captured renderer draws its captured spec with
            // fixed flags.
            20 -> {
                val renderer = firstCapture as DecorationRenderer
                val decoration = secondCapture as Decoration
                val composer = p1 as Composer
                renderer.render(decoration, composer, ComposeOps.changedFlags(1))
                Unit
            }
            21 -> {
                val renderer = firstCapture as BadgeRenderer
                val badge = secondCapture as BadgeSpec
                val composer = p1 as Composer
                renderer.render(badge, composer, ComposeOps.changedFlags(1))
                Unit
            }
            22 -> {
                val renderer = firstCapture as LabelRenderer
                val labelSpec = secondCapture as LabelSpec
                val composer = p1 as Composer
                renderer.render(labelSpec, composer, ComposeOps.changedFlags(1))
                Unit
            }
            23 -> {
                val renderer = firstCapture as IndicatorRenderer
                val indicator = secondCapture as IndicatorSpec
                val composer = p1 as Composer
                renderer.render(indicator, composer, ComposeOps.changedFlags(1))
                Unit
            }
            // Tag 24 provides the slot's style together with the label typography token to the
            // content.
            24 -> {
                val styledSlot = firstCapture as StyledSlot
                val content = secondCapture as ContentLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ContentProviders.provideStyle(styledSlot.style, TypographyTokens.labelStyle, content, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 25 draws the tab indicator. The "indicator" layout id lets a parent measure
            // policy find this child by id.
            25 -> {
                val offsetState = firstCapture as State
                val indicatorStyle = secondCapture as IndicatorStyle
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = LayoutIds.layoutId(EmptyModifier, "indicator")
                    val stateChanged = composerImpl.changedInstance(offsetState)
                    var remembered = composerImpl.rememberedValue()
                    // The layer lambda is rebuilt only when a different offset-state instance
                    // arrives, so the same remembered lambda reads the state on later passes.
                    if (stateChanged || remembered === empty) {
                        remembered = com.ironsource.sdk.controller.x_2(offsetState, 22)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The background uses the indicator style's color and the indicator shape
                    // token, resolved against the current composer.
                    BoxLayout.box(
                        Drawing.background(
                            LayerModifiers.withLayer(modifier, remembered as (Any?) -> Any?),
                            indicatorStyle.color,
                            ShapeSchemes.resolveShape(ShapeTokens.indicatorShape, composer),
                        ),
                        composer,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 26 emits a box whose modifier clips to the captured shape and passes true, not
            // false, as the box policy's second argument. It follows the same node steps as tag
            // 17.
            26 -> {
                val shape = firstCapture as ClipShape
                val content = secondCapture as ContentLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val clipped = ShapeModifiers.clip(EmptyModifier, shape)
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(clipped, composer)
                    val factory = NodeOps.nodeFactory
                    // Emits the layout node that hosts the content.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.set(policy, NodeOps.setMeasurePolicy, composer)
                    ComposeOps.set(localMap, NodeOps.setLocalMap, composer)
                    ComposeOps.set(keyHash, NodeOps.setCompositeKeyHash, composer)
                    ComposeOps.applyOnAttach(composer, NodeOps.applyOnAttach)
                    ComposeOps.set(materialized, NodeOps.setModifier, composer)
                    content.invoke(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Tag 27 draws the bar's action button with the captured click handler and fixed
            // flags.
            27 -> {
                val buttonState = firstCapture as ButtonState
                val onClick = secondCapture as () -> Any?
                val composer = p1 as Composer
                BarDefaults.actionButton(buttonState, onClick, composer, ComposeOps.changedFlags(1))
                Unit
            }
            // Tag 28 emits a column whose children are placed top to bottom, starting at the start
            // edge.
            28 -> {
                val content = firstCapture as ContentLambda
                val barState = secondCapture as BottomBarState
                val defaultContent = DefaultContent.content
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(EmptyModifier, composer)
                    val factory = NodeOps.nodeFactory
                    // Emits the column node that hosts the content and the bar surface.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.set(policy, NodeOps.setMeasurePolicy, composer)
                    ComposeOps.set(localMap, NodeOps.setLocalMap, composer)
                    ComposeOps.set(keyHash, NodeOps.setCompositeKeyHash, composer)
                    ComposeOps.applyOnAttach(composer, NodeOps.applyOnAttach)
                    ComposeOps.set(materialized, NodeOps.setModifier, composer)
                    // Content is emitted before the surface, so in the column it sits above the
                    // bar.
                    content.invoke(composer, 0)
                    // The surface's inner content is memoized under a fixed key, so recompositions
                    // reuse the lambda bound to the bar state.
                    Surfaces.surface(
                        null,
                        BarDefaults.shape,
                        BarDefaults.containerColor,
                        null,
                        ContentLambdas.remember(-1224554113, PopupContentLambda(barState), composer),
                        composer,
                        1600518,
                    )
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every other tag places the captured content into a slot layout with the captured
                // modifier and fixed flags.
                val modifier = firstCapture as Modifier
                val content = secondCapture as (Any?, Any?) -> Any?
                val composer = p1 as Composer
                SlotLayouts.slot(modifier, content, composer, ComposeOps.changedFlags(1))
                Unit
            }
        }
    }
}
