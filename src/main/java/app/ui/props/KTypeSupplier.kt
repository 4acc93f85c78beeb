/*
 * Maps a fixed integer index to a Kotlin reflection type, so one function-object class can serve
 * as many separate type suppliers. The index is set at construction and never changes. Callers
 * take one of the companion's preset instances and invoke it when the KType is needed. Several
 * indices resolve to the same type, so suppliers with different fields can return equal KTypes.
 */
package app.ui.props

import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.HostView
import expo.modules.ui.LazyColumnView
import expo.modules.ui.LazyRowView
import expo.modules.ui.PlainTooltipView
import expo.modules.ui.RNHostView
import expo.modules.ui.RichTooltipView
import expo.modules.ui.SlotView
import expo.modules.ui.SnackbarShowOptions
import expo.modules.ui.SnackbarView
import expo.modules.ui.colors.MaterialColorsOptions
import expo.modules.ui.icon.IconView
import expo.modules.ui.image.ImageView
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import expo.modules.ui.textfield.InnerTextFieldView
import expo.modules.ui.textfield.PlaceholderView
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import model.ComposeHolderProps as HolderProps

// Supplies the KType selected by typeIndex; shared instances are kept in the companion.
class KTypeSupplier(@JvmField val typeIndex: Int) : () -> KType {
    /**
     * typeOf is evaluated again on every call, and the instance stores no result. Any index
     * outside 0..28, including 29 and negative values, falls through to the else branch. For
     * example, KTypeSupplier(29) and KTypeSupplier(-1) both yield
     * ComposeFunctionHolder<HolderProps>.
     */
    override fun invoke(): KType = when (typeIndex) {
        0 -> typeOf<WorkletCallback>()
        1 -> typeOf<ObservableState>()
        2 -> typeOf<HostView>()
        3 -> typeOf<RNHostView>()
        4 -> typeOf<SlotView>()
        5 -> typeOf<ImageView>()
        6 -> typeOf<InnerTextFieldView>()
        7 -> typeOf<PlaceholderView>()
        8 -> typeOf<IconView>()
        9 -> typeOf<LazyColumnView>()
        10 -> typeOf<LazyRowView>()
        11 -> typeOf<PlainTooltipView>()
        12 -> typeOf<RichTooltipView>()
        13 -> typeOf<SnackbarView>()
        // Index 14 is nullable MaterialColorsOptions. Index 24 is nullable WorkletCallback while
        // index 0 is the non-null form, so those two KTypes differ in isMarkedNullable.
        14 -> typeOf<MaterialColorsOptions?>()
        // Indices 15, 17, 25 and 27 and the else branch all give the same
        // ComposeFunctionHolder<HolderProps> type. HolderProps is the import alias for
        // model.ComposeHolderProps.
        15 -> typeOf<ComposeFunctionHolder<HolderProps>>()
        16 -> typeOf<Int>()
        17 -> typeOf<ComposeFunctionHolder<HolderProps>>()
        18 -> typeOf<Int>()
        19 -> typeOf<Map<String, Any?>>()
        20 -> typeOf<ObservableState>()
        21 -> typeOf<ObservableState>()
        22 -> typeOf<Map<String, Any?>>()
        23 -> typeOf<ObservableState>()
        24 -> typeOf<WorkletCallback?>()
        25 -> typeOf<ComposeFunctionHolder<HolderProps>>()
        26 -> typeOf<SnackbarShowOptions>()
        27 -> typeOf<ComposeFunctionHolder<HolderProps>>()
        28 -> typeOf<String>()
        else -> typeOf<ComposeFunctionHolder<HolderProps>>()
    }

    companion object {
        @JvmField
        val workletCallbackType: KTypeSupplier = KTypeSupplier(0)

        @JvmField
        val observableStateType: KTypeSupplier = KTypeSupplier(1)

        @JvmField
        val hostViewType: KTypeSupplier = KTypeSupplier(2)

        @JvmField
        val rnHostViewType: KTypeSupplier = KTypeSupplier(3)

        @JvmField
        val slotViewType: KTypeSupplier = KTypeSupplier(4)

        @JvmField
        val imageViewType: KTypeSupplier = KTypeSupplier(5)

        @JvmField
        val innerTextFieldViewType: KTypeSupplier = KTypeSupplier(6)

        @JvmField
        val placeholderViewType: KTypeSupplier = KTypeSupplier(7)

        @JvmField
        val iconViewType: KTypeSupplier = KTypeSupplier(8)

        @JvmField
        val lazyColumnViewType: KTypeSupplier = KTypeSupplier(9)

        @JvmField
        val lazyRowViewType: KTypeSupplier = KTypeSupplier(10)

        @JvmField
        val plainTooltipViewType: KTypeSupplier = KTypeSupplier(11)

        @JvmField
        val richTooltipViewType: KTypeSupplier = KTypeSupplier(12)

        @JvmField
        val snackbarViewType: KTypeSupplier = KTypeSupplier(13)

        @JvmField
        val materialColorsOptionsType: KTypeSupplier = KTypeSupplier(14)

        @JvmField
        val composeFunctionHolderType: KTypeSupplier = KTypeSupplier(15)

        @JvmField
        val intType: KTypeSupplier = KTypeSupplier(16)

        @JvmField
        val composeFunctionHolderTypeB: KTypeSupplier = KTypeSupplier(17)

        @JvmField
        val intTypeB: KTypeSupplier = KTypeSupplier(18)

        @JvmField
        val stringObjectMapType: KTypeSupplier = KTypeSupplier(19)

        @JvmField
        val observableStateTypeB: KTypeSupplier = KTypeSupplier(20)

        @JvmField
        val observableStateTypeC: KTypeSupplier = KTypeSupplier(21)

        @JvmField
        val stringObjectMapTypeB: KTypeSupplier = KTypeSupplier(22)

        @JvmField
        val observableStateTypeD: KTypeSupplier = KTypeSupplier(23)

        @JvmField
        val workletCallbackTypeB: KTypeSupplier = KTypeSupplier(24)

        @JvmField
        val composeFunctionHolderTypeC: KTypeSupplier = KTypeSupplier(25)

        @JvmField
        val snackbarShowOptionsType: KTypeSupplier = KTypeSupplier(26)

        @JvmField
        val composeFunctionHolderTypeD: KTypeSupplier = KTypeSupplier(27)

        @JvmField
        val stringType: KTypeSupplier = KTypeSupplier(28)

        /**
         * Index 29 has no branch of its own in invoke and is served by the else case.
         */
        @JvmField
        val composeFunctionHolderTypeE: KTypeSupplier = KTypeSupplier(29)
    }
}
