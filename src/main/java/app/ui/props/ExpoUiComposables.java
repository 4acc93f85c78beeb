package app.ui.props;

import app.dispatch4.ContentLambda;

// Fields are named after the group key of the composable lambda they hold.
public abstract class ExpoUiComposables {
    /**
     * All 33 fields are final and assigned once in the static block below. A new field needs its
     * own assignment there, or the class will not compile. Every reader of a field shares the
     * single ContentLambda built for it.
     */
    public static final ContentLambda lambdaNeg1241911290;
    public static final ContentLambda lambdaNeg1435981972;
    public static final ContentLambda lambdaNeg1929138130;
    public static final ContentLambda lambda1490562231;
    public static final ContentLambda lambdaNeg2017590506;
    public static final ContentLambda lambda998079677;
    public static final ContentLambda lambdaNeg1170085145;
    public static final ContentLambda lambdaNeg1995011557;
    public static final ContentLambda lambdaNeg960147279;
    public static final ContentLambda lambda1646521412;
    public static final ContentLambda lambda1095575517;
    public static final ContentLambda lambdaNeg1534825169;
    public static final ContentLambda lambdaNeg735183928;
    public static final ContentLambda lambdaNeg1165179639;
    public static final ContentLambda lambdaNeg1849409944;
    public static final ContentLambda lambda1761327047;
    public static final ContentLambda lambda1077096742;
    public static final ContentLambda lambdaNeg1804102430;
    public static final ContentLambda lambda563811920;
    public static final ContentLambda lambda903165218;
    public static final ContentLambda lambda1904832126;
    public static final ContentLambda lambda281543974;
    public static final ContentLambda lambdaNeg942321949;
    public static final ContentLambda lambdaNeg246732488;
    public static final ContentLambda lambdaNeg177762593;
    public static final ContentLambda lambdaNeg842361441;
    public static final ContentLambda lambda611968097;
    public static final ContentLambda lambda456477465;
    public static final ContentLambda lambda1135598819;
    public static final ContentLambda lambda746128202;
    public static final ContentLambda lambda1911113438;
    public static final ContentLambda lambda967322728;
    public static final ContentLambda lambda1078930691;

    static {
        // Each entry pairs a block with false and an int key equal to the number in both names. A
        // Neg prefix stands for a negative key, so blockNeg1241911290 is wrapped with -1241911290.
        // Renaming a field without changing its key, or the reverse, breaks this naming rule.
        ComponentRenderer componentRenderer = ComponentRenderer.blockNeg1241911290;
        // Assignment order follows declaration order, and each block object is wrapped exactly
        // once.
        lambdaNeg1241911290 = new ContentLambda(componentRenderer, false, -1241911290);
        ComponentRenderer componentRenderer2 = ComponentRenderer.blockNeg1435981972;
        lambdaNeg1435981972 = new ContentLambda(componentRenderer2, false, -1435981972);
        ComponentRenderer componentRenderer3 = ComponentRenderer.blockNeg1929138130;
        lambdaNeg1929138130 = new ContentLambda(componentRenderer3, false, -1929138130);
        ComponentRenderer componentRenderer4 = ComponentRenderer.block1490562231;
        lambda1490562231 = new ContentLambda(componentRenderer4, false, 1490562231);
        ComponentRenderer componentRenderer5 = ComponentRenderer.blockNeg2017590506;
        lambdaNeg2017590506 = new ContentLambda(componentRenderer5, false, -2017590506);
        // This block comes from ComponentRendererExtras rather than ComponentRenderer, as do the
        // 903165218 and 967322728 entries. Moving a block between those two classes means changing
        // its source class here as well.
        ComponentRendererExtras componentRendererExtras = ComponentRendererExtras.block998079677;
        lambda998079677 = new ContentLambda(componentRendererExtras, false, 998079677);
        ComponentRenderer componentRenderer6 = ComponentRenderer.blockNeg1170085145;
        lambdaNeg1170085145 = new ContentLambda(componentRenderer6, false, -1170085145);
        ComponentRenderer componentRenderer7 = ComponentRenderer.blockNeg1995011557;
        lambdaNeg1995011557 = new ContentLambda(componentRenderer7, false, -1995011557);
        ComponentRenderer componentRenderer8 = ComponentRenderer.blockNeg960147279;
        lambdaNeg960147279 = new ContentLambda(componentRenderer8, false, -960147279);
        ComponentRenderer componentRenderer9 = ComponentRenderer.block1646521412;
        lambda1646521412 = new ContentLambda(componentRenderer9, false, 1646521412);
        ComponentRenderer componentRenderer10 = ComponentRenderer.block1095575517;
        lambda1095575517 = new ContentLambda(componentRenderer10, false, 1095575517);
        ComponentRenderer componentRenderer11 = ComponentRenderer.blockNeg1534825169;
        lambdaNeg1534825169 = new ContentLambda(componentRenderer11, false, -1534825169);
        ComponentRenderer componentRenderer12 = ComponentRenderer.blockNeg735183928;
        lambdaNeg735183928 = new ContentLambda(componentRenderer12, false, -735183928);
        ComponentRenderer componentRenderer13 = ComponentRenderer.blockNeg1165179639;
        lambdaNeg1165179639 = new ContentLambda(componentRenderer13, false, -1165179639);
        ComponentRenderer componentRenderer14 = ComponentRenderer.blockNeg1849409944;
        lambdaNeg1849409944 = new ContentLambda(componentRenderer14, false, -1849409944);
        ComponentRenderer componentRenderer15 = ComponentRenderer.block1761327047;
        lambda1761327047 = new ContentLambda(componentRenderer15, false, 1761327047);
        ComponentRenderer componentRenderer16 = ComponentRenderer.block1077096742;
        lambda1077096742 = new ContentLambda(componentRenderer16, false, 1077096742);
        ComponentRenderer componentRenderer17 = ComponentRenderer.blockNeg1804102430;
        lambdaNeg1804102430 = new ContentLambda(componentRenderer17, false, -1804102430);
        ComponentRenderer componentRenderer18 = ComponentRenderer.block563811920;
        lambda563811920 = new ContentLambda(componentRenderer18, false, 563811920);
        ComponentRendererExtras componentRendererExtras2 = ComponentRendererExtras.block903165218;
        lambda903165218 = new ContentLambda(componentRendererExtras2, false, 903165218);
        ComponentRenderer componentRenderer19 = ComponentRenderer.block1904832126;
        lambda1904832126 = new ContentLambda(componentRenderer19, false, 1904832126);
        ComponentRenderer componentRenderer20 = ComponentRenderer.block281543974;
        lambda281543974 = new ContentLambda(componentRenderer20, false, 281543974);
        ComponentRenderer componentRenderer21 = ComponentRenderer.blockNeg942321949;
        lambdaNeg942321949 = new ContentLambda(componentRenderer21, false, -942321949);
        ComponentRenderer componentRenderer22 = ComponentRenderer.blockNeg246732488;
        lambdaNeg246732488 = new ContentLambda(componentRenderer22, false, -246732488);
        ComponentRenderer componentRenderer23 = ComponentRenderer.blockNeg177762593;
        lambdaNeg177762593 = new ContentLambda(componentRenderer23, false, -177762593);
        ComponentRenderer componentRenderer24 = ComponentRenderer.blockNeg842361441;
        lambdaNeg842361441 = new ContentLambda(componentRenderer24, false, -842361441);
        ComponentRenderer componentRenderer25 = ComponentRenderer.block611968097;
        lambda611968097 = new ContentLambda(componentRenderer25, false, 611968097);
        ComponentRenderer componentRenderer26 = ComponentRenderer.block456477465;
        lambda456477465 = new ContentLambda(componentRenderer26, false, 456477465);
        ComponentRenderer componentRenderer27 = ComponentRenderer.block1135598819;
        lambda1135598819 = new ContentLambda(componentRenderer27, false, 1135598819);
        ComponentRenderer componentRenderer28 = ComponentRenderer.block746128202;
        lambda746128202 = new ContentLambda(componentRenderer28, false, 746128202);
        ComponentRenderer componentRenderer29 = ComponentRenderer.block1911113438;
        lambda1911113438 = new ContentLambda(componentRenderer29, false, 1911113438);
        ComponentRendererExtras componentRendererExtras3 = ComponentRendererExtras.block967322728;
        lambda967322728 = new ContentLambda(componentRendererExtras3, false, 967322728);
        ComponentRenderer componentRenderer30 = ComponentRenderer.block1078930691;
        lambda1078930691 = new ContentLambda(componentRenderer30, false, 1078930691);
    }
}
