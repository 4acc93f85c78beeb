/*
 * Builds a set of shared composable lambdas in one static initializer, which runs when the class
 * is first used. Each of the thirty-three fields wraps a prebuilt block: thirty come from
 * ComponentRenderer and three from ComponentRendererExtras. Every instance is made by
 * composableLambdaInstance from a group key, a tracking flag that is false throughout, and the
 * block. Because the fields are static final, every reader gets the same instance once
 * initialization has finished.
 */
package app.ui.props;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Fields are named after the group key of the composable lambda they hold.
public abstract class ExpoUiComposables {
    /**
     * Reading any of these fields first runs the static block, which assigns all thirty-three in
     * declaration order.
     */
    public static final ComposableLambda lambdaNeg1241911290;
    public static final ComposableLambda lambdaNeg1435981972;
    public static final ComposableLambda lambdaNeg1929138130;
    public static final ComposableLambda lambda1490562231;
    public static final ComposableLambda lambdaNeg2017590506;
    /**
     * Backed by ComponentRendererExtras rather than ComponentRenderer, as are lambda903165218 and
     * lambda967322728.
     */
    public static final ComposableLambda lambda998079677;
    public static final ComposableLambda lambdaNeg1170085145;
    public static final ComposableLambda lambdaNeg1995011557;
    public static final ComposableLambda lambdaNeg960147279;
    public static final ComposableLambda lambda1646521412;
    public static final ComposableLambda lambda1095575517;
    public static final ComposableLambda lambdaNeg1534825169;
    public static final ComposableLambda lambdaNeg735183928;
    public static final ComposableLambda lambdaNeg1165179639;
    public static final ComposableLambda lambdaNeg1849409944;
    public static final ComposableLambda lambda1761327047;
    public static final ComposableLambda lambda1077096742;
    public static final ComposableLambda lambdaNeg1804102430;
    public static final ComposableLambda lambda563811920;
    public static final ComposableLambda lambda903165218;
    public static final ComposableLambda lambda1904832126;
    public static final ComposableLambda lambda281543974;
    public static final ComposableLambda lambdaNeg942321949;
    public static final ComposableLambda lambdaNeg246732488;
    public static final ComposableLambda lambdaNeg177762593;
    public static final ComposableLambda lambdaNeg842361441;
    public static final ComposableLambda lambda611968097;
    public static final ComposableLambda lambda456477465;
    public static final ComposableLambda lambda1135598819;
    public static final ComposableLambda lambda746128202;
    public static final ComposableLambda lambda1911113438;
    public static final ComposableLambda lambda967322728;
    /**
     * Last field. Its assignment is also the last step of the static block.
     */
    public static final ComposableLambda lambda1078930691;

    static {
        // Every step follows the same pattern: read the block field with the matching suffix, then
        // wrap it under the numeric key. A Neg prefix marks a negative key, so blockNeg1241911290
        // is wrapped under -1241911290.
        ComponentRenderer componentRenderer = ComponentRenderer.blockNeg1241911290;
        // The false argument turns tracking off for this instance, as it does for every other
        // entry in this class.
        lambdaNeg1241911290 = ComposableLambdaKt.composableLambdaInstance(-1241911290, false, componentRenderer);
        ComponentRenderer componentRenderer2 = ComponentRenderer.blockNeg1435981972;
        lambdaNeg1435981972 = ComposableLambdaKt.composableLambdaInstance(-1435981972, false, componentRenderer2);
        ComponentRenderer componentRenderer3 = ComponentRenderer.blockNeg1929138130;
        lambdaNeg1929138130 = ComposableLambdaKt.composableLambdaInstance(-1929138130, false, componentRenderer3);
        ComponentRenderer componentRenderer4 = ComponentRenderer.block1490562231;
        lambda1490562231 = ComposableLambdaKt.composableLambdaInstance(1490562231, false, componentRenderer4);
        ComponentRenderer componentRenderer5 = ComponentRenderer.blockNeg2017590506;
        lambdaNeg2017590506 = ComposableLambdaKt.composableLambdaInstance(-2017590506, false, componentRenderer5);
        // The sixth entry switches source class, but its key 998079677 still mirrors the field
        // name.
        ComponentRendererExtras componentRendererExtras = ComponentRendererExtras.block998079677;
        lambda998079677 = ComposableLambdaKt.composableLambdaInstance(998079677, false, componentRendererExtras);
        ComponentRenderer componentRenderer6 = ComponentRenderer.blockNeg1170085145;
        lambdaNeg1170085145 = ComposableLambdaKt.composableLambdaInstance(-1170085145, false, componentRenderer6);
        ComponentRenderer componentRenderer7 = ComponentRenderer.blockNeg1995011557;
        lambdaNeg1995011557 = ComposableLambdaKt.composableLambdaInstance(-1995011557, false, componentRenderer7);
        ComponentRenderer componentRenderer8 = ComponentRenderer.blockNeg960147279;
        lambdaNeg960147279 = ComposableLambdaKt.composableLambdaInstance(-960147279, false, componentRenderer8);
        ComponentRenderer componentRenderer9 = ComponentRenderer.block1646521412;
        lambda1646521412 = ComposableLambdaKt.composableLambdaInstance(1646521412, false, componentRenderer9);
        ComponentRenderer componentRenderer10 = ComponentRenderer.block1095575517;
        lambda1095575517 = ComposableLambdaKt.composableLambdaInstance(1095575517, false, componentRenderer10);
        ComponentRenderer componentRenderer11 = ComponentRenderer.blockNeg1534825169;
        lambdaNeg1534825169 = ComposableLambdaKt.composableLambdaInstance(-1534825169, false, componentRenderer11);
        ComponentRenderer componentRenderer12 = ComponentRenderer.blockNeg735183928;
        lambdaNeg735183928 = ComposableLambdaKt.composableLambdaInstance(-735183928, false, componentRenderer12);
        ComponentRenderer componentRenderer13 = ComponentRenderer.blockNeg1165179639;
        lambdaNeg1165179639 = ComposableLambdaKt.composableLambdaInstance(-1165179639, false, componentRenderer13);
        ComponentRenderer componentRenderer14 = ComponentRenderer.blockNeg1849409944;
        lambdaNeg1849409944 = ComposableLambdaKt.composableLambdaInstance(-1849409944, false, componentRenderer14);
        ComponentRenderer componentRenderer15 = ComponentRenderer.block1761327047;
        lambda1761327047 = ComposableLambdaKt.composableLambdaInstance(1761327047, false, componentRenderer15);
        ComponentRenderer componentRenderer16 = ComponentRenderer.block1077096742;
        lambda1077096742 = ComposableLambdaKt.composableLambdaInstance(1077096742, false, componentRenderer16);
        ComponentRenderer componentRenderer17 = ComponentRenderer.blockNeg1804102430;
        lambdaNeg1804102430 = ComposableLambdaKt.composableLambdaInstance(-1804102430, false, componentRenderer17);
        ComponentRenderer componentRenderer18 = ComponentRenderer.block563811920;
        lambda563811920 = ComposableLambdaKt.composableLambdaInstance(563811920, false, componentRenderer18);
        // Local variable numbers count each source class separately. componentRenderer18 comes
        // before componentRendererExtras2 and componentRenderer19 after it; the numbers carry
        // nothing beyond order.
        ComponentRendererExtras componentRendererExtras2 = ComponentRendererExtras.block903165218;
        lambda903165218 = ComposableLambdaKt.composableLambdaInstance(903165218, false, componentRendererExtras2);
        ComponentRenderer componentRenderer19 = ComponentRenderer.block1904832126;
        lambda1904832126 = ComposableLambdaKt.composableLambdaInstance(1904832126, false, componentRenderer19);
        ComponentRenderer componentRenderer20 = ComponentRenderer.block281543974;
        lambda281543974 = ComposableLambdaKt.composableLambdaInstance(281543974, false, componentRenderer20);
        ComponentRenderer componentRenderer21 = ComponentRenderer.blockNeg942321949;
        lambdaNeg942321949 = ComposableLambdaKt.composableLambdaInstance(-942321949, false, componentRenderer21);
        ComponentRenderer componentRenderer22 = ComponentRenderer.blockNeg246732488;
        lambdaNeg246732488 = ComposableLambdaKt.composableLambdaInstance(-246732488, false, componentRenderer22);
        ComponentRenderer componentRenderer23 = ComponentRenderer.blockNeg177762593;
        lambdaNeg177762593 = ComposableLambdaKt.composableLambdaInstance(-177762593, false, componentRenderer23);
        ComponentRenderer componentRenderer24 = ComponentRenderer.blockNeg842361441;
        lambdaNeg842361441 = ComposableLambdaKt.composableLambdaInstance(-842361441, false, componentRenderer24);
        ComponentRenderer componentRenderer25 = ComponentRenderer.block611968097;
        lambda611968097 = ComposableLambdaKt.composableLambdaInstance(611968097, false, componentRenderer25);
        ComponentRenderer componentRenderer26 = ComponentRenderer.block456477465;
        lambda456477465 = ComposableLambdaKt.composableLambdaInstance(456477465, false, componentRenderer26);
        ComponentRenderer componentRenderer27 = ComponentRenderer.block1135598819;
        lambda1135598819 = ComposableLambdaKt.composableLambdaInstance(1135598819, false, componentRenderer27);
        ComponentRenderer componentRenderer28 = ComponentRenderer.block746128202;
        lambda746128202 = ComposableLambdaKt.composableLambdaInstance(746128202, false, componentRenderer28);
        ComponentRenderer componentRenderer29 = ComponentRenderer.block1911113438;
        lambda1911113438 = ComposableLambdaKt.composableLambdaInstance(1911113438, false, componentRenderer29);
        ComponentRendererExtras componentRendererExtras3 = ComponentRendererExtras.block967322728;
        lambda967322728 = ComposableLambdaKt.composableLambdaInstance(967322728, false, componentRendererExtras3);
        ComponentRenderer componentRenderer30 = ComponentRenderer.block1078930691;
        // To add an entry, declare the field above and assign it here with the key that matches
        // its name. A key copied from another entry would give two fields the same group key.
        lambda1078930691 = ComposableLambdaKt.composableLambdaInstance(1078930691, false, componentRenderer30);
    }
}
