/*
 * Maps a fixed slot number to a Kotlin KType, built with typeOf so generic arguments are kept in
 * the result, such as the ComposeHolderProps inside ComposeFunctionHolder. Each instance stores
 * only its index and acts as a () -> KType function, so it can be handed to whatever needs a type
 * and invoked later rather than computed up front. The companion creates one shared instance for
 * each slot from 0 through 29. Callers pick a type by taking the matching named supplier and
 * invoking it.
 */
package app.ui.props

import expo.modules.kotlin.jni.worklets.Worklet
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.AlignParams
import expo.modules.ui.AlphaParams
import expo.modules.ui.AnimateContentSizeParams
import expo.modules.ui.BackgroundParams
import expo.modules.ui.BlurParams
import expo.modules.ui.BorderParams
import expo.modules.ui.OffsetParams
import expo.modules.ui.PaddingAllParams
import expo.modules.ui.PaddingParams
import expo.modules.ui.RotateParams
import expo.modules.ui.ShadowGeometryParams
import expo.modules.ui.ShadowParams
import expo.modules.ui.TestIDParams
import expo.modules.ui.WeightParams
import expo.modules.ui.WrapContentHeightParams
import expo.modules.ui.WrapContentWidthParams
import expo.modules.ui.ZIndexParams
import expo.modules.ui.convertibles.GraphicsLayerParams
import expo.modules.ui.state.WorkletCallback
import model.ComposeHolderProps
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Lazily supplies the KType selected by index; index 29 and above yield TestIDParams.
class ParamTypeSupplier(val index: Int) : () -> KType {
    /**
     * Each call evaluates the when again and builds the KType at that moment; nothing is cached in
     * the instance. Several slots give equal types: 0, 1, 5 and 6 give Int, 2 and 4 give the same
     * holder type, 8 and 10 give Worklet, and 18 and 19 give ShadowGeometryParams. Negative
     * indices also reach the else branch, so ParamTypeSupplier(-1)() yields TestIDParams.
     */
    override fun invoke(): KType {
        return when (index) {
            0 -> typeOf<Int>()
            1 -> typeOf<Int>()
            2 -> typeOf<ComposeFunctionHolder<ComposeHolderProps>>()
            3 -> typeOf<String>()
            4 -> typeOf<ComposeFunctionHolder<ComposeHolderProps>>()
            5 -> typeOf<Int>()
            6 -> typeOf<Int>()
            7 -> typeOf<Boolean>()
            8 -> typeOf<Worklet>()
            9 -> typeOf<WorkletCallback>()
            10 -> typeOf<Worklet>()
            11 -> typeOf<PaddingAllParams>()
            12 -> typeOf<WrapContentWidthParams>()
            13 -> typeOf<WrapContentHeightParams>()
            14 -> typeOf<OffsetParams>()
            15 -> typeOf<BackgroundParams>()
            16 -> typeOf<BorderParams>()
            17 -> typeOf<ShadowParams>()
            18 -> typeOf<ShadowGeometryParams>()
            19 -> typeOf<ShadowGeometryParams>()
            20 -> typeOf<AlphaParams>()
            21 -> typeOf<PaddingParams>()
            22 -> typeOf<BlurParams>()
            23 -> typeOf<RotateParams>()
            24 -> typeOf<GraphicsLayerParams>()
            25 -> typeOf<ZIndexParams>()
            26 -> typeOf<AnimateContentSizeParams>()
            27 -> typeOf<WeightParams>()
            28 -> typeOf<AlignParams>()
            else -> typeOf<TestIDParams>()
        }
    }

    /**
     * Names are tied to slots only through the index argument, so moving a branch in invoke
     * changes what the named supplier returns. For example, intType2 has index 5 and so yields
     * Int. testIdParamsType uses 29, the first index that falls to the else branch.
     */
    companion object {
        val intFieldType = ParamTypeSupplier(index = 0)
        val intFieldType2 = ParamTypeSupplier(index = 1)
        val composeHolderType = ParamTypeSupplier(index = 2)
        val stringType = ParamTypeSupplier(index = 3)
        val composeHolderType2 = ParamTypeSupplier(index = 4)
        val intType2 = ParamTypeSupplier(index = 5)
        val intType3 = ParamTypeSupplier(index = 6)
        val booleanType = ParamTypeSupplier(index = 7)
        val workletType = ParamTypeSupplier(index = 8)
        val workletCallbackType = ParamTypeSupplier(index = 9)
        val workletType2 = ParamTypeSupplier(index = 10)
        val paddingAllParamsType = ParamTypeSupplier(index = 11)
        val wrapContentWidthParamsType = ParamTypeSupplier(index = 12)
        val wrapContentHeightParamsType = ParamTypeSupplier(index = 13)
        val offsetParamsType = ParamTypeSupplier(index = 14)
        val backgroundParamsType = ParamTypeSupplier(index = 15)
        val borderParamsType = ParamTypeSupplier(index = 16)
        val shadowParamsType = ParamTypeSupplier(index = 17)
        val shadowGeometryParamsType = ParamTypeSupplier(index = 18)
        val shadowGeometryParamsType2 = ParamTypeSupplier(index = 19)
        val alphaParamsType = ParamTypeSupplier(index = 20)
        val paddingParamsType = ParamTypeSupplier(index = 21)
        val blurParamsType = ParamTypeSupplier(index = 22)
        val rotateParamsType = ParamTypeSupplier(index = 23)
        val graphicsLayerParamsType = ParamTypeSupplier(index = 24)
        val zIndexParamsType = ParamTypeSupplier(index = 25)
        val animateContentSizeParamsType = ParamTypeSupplier(index = 26)
        val weightParamsType = ParamTypeSupplier(index = 27)
        val alignParamsType = ParamTypeSupplier(index = 28)
        val testIdParamsType = ParamTypeSupplier(index = 29)
    }
}
