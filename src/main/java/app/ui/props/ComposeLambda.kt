/*
 * Runs one of many composable bodies from one class. The constructor fixes a kind, and invoke
 * switches on it. Most branches cast receiver and argument to the types that kind expects, take
 * the composer from p1, and forward them to a content function with changed or 1 passed through
 * r0.h_2.H. Several receiver types go to restartContent overloads instead. Kinds 12 and 17 read
 * the flags in p2 and either run their content or call R. Kind 17 builds one of two vector icons,
 * keeps it in static fields of n0.DatePickerHelpers, and keeps a CallbackLambda that wraps its
 * onClick receiver.
 */
package app.ui.props

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import app.internal.L
import app.internal.O
import app.internal.R
import app.internal.X
import app.internal.f
import app.internal.h0
import app.internal.p
import app.shared.util.AppUtils
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.kotlin.views.ExpoComposeAndroidView
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.MultiChoiceSegmentedButtonRowProps
import expo.modules.ui.ShapeProps
import expo.modules.ui.SliderProps
import expo.modules.ui.SlotView
import expo.modules.ui.SnackbarView
import expo.modules.ui.SpacerProps
import expo.modules.ui.TextProps
import expo.modules.ui.VerticalSliderProps
import expo.modules.ui.icon.IconView
import expo.modules.ui.image.ImageView
import expo.modules.ui.textfield.InnerTextFieldView
import expo.modules.ui.textfield.PlaceholderView
import segmented.SegmentedButtonUtils
import spacer.SpacerUtils
import text.TextUtils
import app.ui.compose.ComposableScope
import content.ContentScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composer

/**
 * One Function2 class serving many composable bodies. kind selects the branch in invoke, and
 * receiver, argument and changed carry the values captured for that branch. In every branch p1
 * must be a Composer and p2 an Int, or the casts throw ClassCastException.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. The values 0 through 24 each have their own branch, and any
     * other value falls into the else branch. It is a val set by every constructor, so one
     * instance always runs the same branch.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value, cast in invoke to the type its kind expects. For example, it is a
     * ContentScope for kinds 0, 1, 2, 5, 6, 7 and 23, and a LazyLayoutItemProvider for kinds 8,
     * 10, 12 and 13.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val changed: Int

    /**
     * Second captured value. Kinds 8, 10, 12 and 13 pass it on to d without a cast, while every
     * other kind casts it (props, a ComposableScope, a Modifier, a content function and so on).
     */
    @JvmField
    val argument: Any?

    constructor(
        changed: Int,
        receiver: LazyLayoutItemProvider,
        argument: Any?,
    ) {
        // Fixed to kind 12, whose branch casts receiver back to LazyLayoutItemProvider.
        kind = 12
        this.receiver = receiver
        this.changed = changed
        this.argument = argument
    }

    /**
     * In kind 17, changed chooses the icon: 0 draws the edit icon, and any other value draws the
     * date range icon.
     */
    constructor(
        changed: Int,
        receiver: Function1<*, *>,
        argument: Modifier,
    ) {
        // Fixed to kind 17, whose branch casts receiver to Function1 and argument to Modifier.
        kind = 17
        this.changed = changed
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Lets the caller choose the kind while keeping receiver typed as LazyLayoutItemProvider,
     * which matches kinds 8, 10, 12 and 13. Any other kind would fail its receiver cast when
     * invoke runs.
     */
    constructor(
        receiver: LazyLayoutItemProvider,
        changed: Int,
        argument: Any?,
        unconditionalMarker: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.receiver = receiver
        this.changed = changed
        this.argument = argument
    }

    /**
     * General form with an untyped receiver. Nothing checks here that receiver and argument fit
     * the kind, so a mismatch only shows up as a ClassCastException when invoke runs.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.changed = changed
    }

    /**
     * p1 is the composer and p2 the Int flags for this call. Branches that call restartContent
     * return its result, and all other branches return Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The fields are copied into locals once. Because all four are vals, these locals cannot
        // differ from the fields during the call.
        val kind = this.kind
        val changed = this.changed
        val argument = this.argument
        val receiver = this.receiver
        when (kind) {
            0 -> {
                val scope = receiver as ContentScope
                val props = argument as MultiChoiceSegmentedButtonRowProps
                val composer = p1 as Composer
                // This cast is kept only for its check: a p2 that is not an Int throws here, even
                // though this branch never uses the value. The same holds in every branch that
                // casts p2 and drops the result.
                p2 as Int
                // changed or 1 sets the lowest bit. For example, changed 6 becomes 7 and changed 7
                // stays 7, and the result then goes through r0.h_2.H before reaching the content
                // function.
                SegmentedButtonUtils.MultiChoiceSegmentedButtonRowContent(scope, props, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            1 -> {
                val scope = receiver as ContentScope
                val props = argument as ShapeProps
                val composer = p1 as Composer
                p2 as Int
                AppUtils.ShapeContent(scope, props, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            2 -> {
                val scope = receiver as ContentScope
                val props = argument as SliderProps
                val composer = p1 as Composer
                p2 as Int
                SliderUtils.SliderContent(scope, props, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            3 -> {
                // Kinds 3, 4, 9, 11, 14, 15, 20, 21 and 22 all use restartContent. The static type
                // of the receiver cast picks the overload, and unlike the direct branches, these
                // pass both changed and the raw p2 flags on.
                return restartContent(receiver as SlotView, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            4 -> {
                return restartContent(receiver as SnackbarView, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            5 -> {
                val scope = receiver as ContentScope
                val props = argument as SpacerProps
                val composer = p1 as Composer
                p2 as Int
                SpacerUtils.SpacerContent(scope, props, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            6 -> {
                val scope = receiver as ContentScope
                val props = argument as TextProps
                val composer = p1 as Composer
                p2 as Int
                TextUtils.TextContent(scope, props, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            7 -> {
                val scope = receiver as ContentScope
                val props = argument as VerticalSliderProps
                val composer = p1 as Composer
                p2 as Int
                VerticalSliderUtils.VerticalSliderContent(scope, props, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            8 -> {
                val itemProvider = receiver as LazyLayoutItemProvider
                val composer = p1 as Composer
                p2 as Int
                // Kinds 8, 10 and 13 run the same code. changed goes to d as its first argument,
                // argument goes uncast, and the last value is r0.h_2.H(1), not changed or 1.
                itemProvider.d(changed, argument, composer, r0.h_2.H(1))
                return Unit
            }

            9 -> {
                return restartContent(receiver as IconView, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            10 -> {
                val itemProvider = receiver as LazyLayoutItemProvider
                val composer = p1 as Composer
                p2 as Int
                itemProvider.d(changed, argument, composer, r0.h_2.H(1))
                return Unit
            }

            11 -> {
                return restartContent(receiver as ImageView, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            12 -> {
                val itemProvider = receiver as LazyLayoutItemProvider
                val composer = p1 as Composer
                val flags = p2 as Int
                // Worked flags: p2 = 2 gives (2 and 3) = 2, so shouldRun is false and skipBit is
                // 0. p2 = 3 gives shouldRun true and skipBit 1, and p2 = 0 gives shouldRun true
                // and skipBit 0.
                val shouldRun = (flags and 3) != 2
                val skipBit = flags and 1
                val composerImpl = composer as androidx.compose.runtime.Composer
                // composer must be an androidx.compose.runtime.Composer here, or the cast throws. When O returns
                // false the content is not run and R is called instead.
                if (composerImpl.O(skipBit, shouldRun)) {
                    // Unlike kinds 8, 10 and 13, this call passes 0 as the last value rather than
                    // a result of r0.h_2.H.
                    itemProvider.d(changed, argument, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }

            13 -> {
                val itemProvider = receiver as LazyLayoutItemProvider
                val composer = p1 as Composer
                p2 as Int
                itemProvider.d(changed, argument, composer, r0.h_2.H(1))
                return Unit
            }

            14 -> {
                return restartContent(receiver as InnerTextFieldView, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            15 -> {
                return restartContent(receiver as PlaceholderView, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            16 -> {
                val text = receiver as AnnotatedString
                val content = argument as List<*>
                val composer = p1 as Composer
                p2 as Int
                // Kind 16 takes an AnnotatedString as receiver and a List as argument. The list
                // elements are not checked here.
                V.InlineChildren.a(text, content, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            17 -> {
                val onClick = receiver as Function1<*, *>
                val modifier = argument as Modifier
                val composer = p1 as Composer
                val flags = p2 as Int
                // The flags are decoded the same way as in kind 12, so p2 = 2 skips the content
                // and takes the R path.
                val shouldRun = (flags and 3) != 2
                val skipBit = flags and 1
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.O(skipBit, shouldRun)) {
                    val empty = Composer.Empty
                    // The check is exact: changed 0 takes the edit branch, and any other value,
                    // such as 1 or -1, takes the date range branch.
                    if (changed == 0) {
                        composerImpl.X(-101251783)
                        // The "Filled.Edit" icon is built once and then cached.
                        var editIcon = n0.DatePickerHelpers.g
                        // The vector is built on the first call and stored in n0.DatePickerHelpers.g, so later
                        // calls skip the path construction.
                        if (editIcon == null) {
                            val builder = V0.ImageVectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                            val defaultPathData = V0.VectorPaths.a
                            val fill = SolidColor(O0.Colors.b)
                            val path = V0.PathBuilder(0)
                            path.g(3.0f, 17.25f)
                            val segment = PathNode.VerticalTo(21.0f)
                            val nodes = path.a
                            nodes.add(segment)
                            path.d(3.75f)
                            path.e(17.81f, 9.94f)
                            path.f(-3.75f, -3.75f)
                            path.e(3.0f, 17.25f)
                            path.b()
                            path.g(20.71f, 7.04f)
                            path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            path.f(-2.34f, -2.34f)
                            path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                            path.f(-1.83f, 1.83f)
                            path.f(3.75f, 3.75f)
                            path.f(1.83f, -1.83f)
                            path.b()
                            V0.ImageVectorBuilder.a(builder, nodes, 0, fill, 14336)
                            editIcon = builder.b()
                            // The field is static, so every kind 17 instance with changed 0 reuses
                            // the same vector after the first build.
                            n0.DatePickerHelpers.g = editIcon
                        }
                        val description = n0.DatePickerHelpers.v(composer, 2131951892)
                        val onClickChanged = composerImpl.f(onClick)
                        // A new CallbackLambda is made only when onClick changed or the stored
                        // value is still the Composer.Empty sentinel. Otherwise the stored callback
                        // instance is reused, so the same object is passed on across runs.
                        var callback = composerImpl.L()
                        if (onClickChanged || callback === empty) {
                            // The second CallbackLambda argument is 13 here and 14 in the date
                            // range branch. Only the icon branch decides which one is made.
                            callback = CallbackLambda(onClick, 13)
                            composerImpl.h0(callback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        app.ui.support.DatePickerParts.i(callback as Function0<Unit>, editIcon, description, modifier, false, composer, 0, 16)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(-100953904)
                        // The "Filled.DateRange" icon is built once and then cached.
                        var dateRangeIcon = n0.DatePickerHelpers.h
                        // Built on the first call and stored in n0.DatePickerHelpers.h, the same way as the edit
                        // icon.
                        if (dateRangeIcon == null) {
                            val builder = V0.ImageVectorBuilder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                            val defaultPathData = V0.VectorPaths.a
                            val fill = SolidColor(O0.Colors.b)
                            val path = V0.PathBuilder(0)
                            path.g(9.0f, 11.0f)
                            path.e(7.0f, 11.0f)
                            path.h(2.0f)
                            path.d(2.0f)
                            path.h(-2.0f)
                            path.b()
                            path.g(13.0f, 11.0f)
                            path.d(-2.0f)
                            path.h(2.0f)
                            path.d(2.0f)
                            path.h(-2.0f)
                            path.b()
                            path.g(17.0f, 11.0f)
                            path.d(-2.0f)
                            path.h(2.0f)
                            path.d(2.0f)
                            path.h(-2.0f)
                            path.b()
                            path.g(19.0f, 4.0f)
                            path.d(-1.0f)
                            path.e(18.0f, 2.0f)
                            path.d(-2.0f)
                            path.h(2.0f)
                            path.e(8.0f, 4.0f)
                            path.e(8.0f, 2.0f)
                            path.e(6.0f, 2.0f)
                            path.h(2.0f)
                            path.e(5.0f, 4.0f)
                            path.c(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            path.e(3.0f, 20.0f)
                            path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path.d(14.0f)
                            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.e(21.0f, 6.0f)
                            path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.b()
                            path.g(19.0f, 20.0f)
                            path.e(5.0f, 20.0f)
                            path.e(5.0f, 9.0f)
                            path.d(14.0f)
                            path.h(11.0f)
                            path.b()
                            V0.ImageVectorBuilder.a(builder, path.a, 0, fill, 14336)
                            dateRangeIcon = builder.b()
                            // Like the edit icon, this vector is shared through a static field by
                            // every kind 17 instance whose changed is not 0.
                            n0.DatePickerHelpers.h = dateRangeIcon
                        }
                        val description = n0.DatePickerHelpers.v(composer, 2131951890)
                        val onClickChanged = composerImpl.f(onClick)
                        var callback = composerImpl.L()
                        if (onClickChanged || callback === empty) {
                            callback = CallbackLambda(onClick, 14)
                            composerImpl.h0(callback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        app.ui.support.DatePickerParts.i(callback as Function0<Unit>, dateRangeIcon, description, modifier, false, composer, 0, 16)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
                return Unit
            }

            18 -> {
                val state = receiver as app.ui.support.PickedDay
                val date = argument as n0.CalendarDay
                val composer = p1 as Composer
                p2 as Int
                // Kind 18 takes a PickedDay as receiver and a CalendarDay as argument, and passes
                // them to DatePickerParts.m.
                app.ui.support.DatePickerParts.m(state, date, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            19 -> {
                val style = receiver as TextStyle
                val content = argument as androidx.compose.runtime.internal.ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                // Kind 19 casts argument to the runtime's internal ComposableLambda type. A plain
                // function value here would fail the cast.
                app.ui.support.TextStyleProvider.a(style, content, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            20 -> {
                return restartContent(receiver as ComposeFunctionHolder<*>, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            21 -> {
                return restartContent(receiver as ExpoComposeAndroidView<*>, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            22 -> {
                return restartContent(receiver as ExpoComposeView<*>, argument as ComposableScope, changed, p1 as Composer, p2 as Int)
            }

            23 -> {
                val scope = receiver as ContentScope
                val composable = argument as ComposableScope
                val composer = p1 as Composer
                p2 as Int
                // Kind 23 calls Content on the scope itself, with the ComposableScope argument,
                // instead of going through a separate utility object.
                scope.Content(composable, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            24 -> {
                // Single-value form of the default branch: one ProvidedValue<*> goes to r0.h_2.a, while an
                // array goes to r0.h_2.b.
                val value = receiver as ProvidedValue<*>
                val content = argument as Function2<*, *, *>
                val composer = p1 as Composer
                p2 as Int
                r0.h_2.a(value, content, composer, r0.h_2.H(changed or 1))
                return Unit
            }

            else -> {
                // Any kind other than 0..24 lands here. So receiver must be an Array of ProvidedValue<*> and
                // argument a Function2, and an unexpected kind shows up as ClassCastException
                // rather than a clear error.
                val values = receiver as Array<ProvidedValue<*>>
                val content = argument as Function2<*, *, *>
                val composer = p1 as Composer
                p2 as Int
                r0.h_2.b(values, content, composer, r0.h_2.H(changed or 1))
                return Unit
            }
        }
    }
}
