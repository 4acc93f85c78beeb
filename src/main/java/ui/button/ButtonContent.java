/*
 * Composable body that draws one of nine button variants, chosen by kind. Kinds 0 to 4 go to
 * ButtonRenderers (filled, outlined, tonal, text, elevated). Kinds 5 to 7 go to
 * IconButtonRenderers (standard, filled, tonal). Kind 8 and every other value use the outlined
 * icon button. Each branch passes the captured scope, props and onClick, the current composer, and
 * change flags derived from the changed value fixed at construction. The flags given to invoke do
 * not feed into what the renderers receive.
 */
package ui.button;

import androidx.compose.runtime.Composer;
import app.internal.ComposerOps;

import buttons.ButtonRenderers;

import controls.IconButtonRenderers;

import expo.modules.ui.button.ButtonProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import content.ContentScope;

public final class ButtonContent implements Function2 {
    /**
     * Picks the renderer; values outside 0 to 7 fall to the default branch.
     */
    public final int kind;
    public final ContentScope scope;
    public final ButtonProps props;
    /**
     * The callback is forwarded to the renderer as is; this class never calls it.
     */
    public final Function1 onClick;
    /**
     * Change bits captured when the lambda was built; every call sends them on with bit 0 forced
     * on.
     */
    public final int changed;

    public ButtonContent(ContentScope contentScope, ButtonProps buttonProps, Function1 function1, int changed, int kind) {
        this.kind = kind;
        this.scope = contentScope;
        this.props = buttonProps;
        this.onClick = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        // The cast fails with ClassCastException if the first argument is not a Composer.
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0:
                // OR-ing 1 forces the lowest bit on whatever changed held: 0 becomes 1, 6 becomes
                // 7, and 1 stays 1.
                int forced = changed | 1;
                // Each branch applies the same OR and updateChangedFlags step; only the renderer
                // it calls differs.
                int changedFlags = ComposerOps.updateChangedFlags(forced);
                ButtonRenderers.renderFilled(scope, props, onClick, currentComposer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int forced1 = changed | 1;
                int changedFlags1 = ComposerOps.updateChangedFlags(forced1);
                ButtonRenderers.renderOutlined(scope, props, onClick, currentComposer, changedFlags1);
                return Unit.INSTANCE;
            case 2:
                int forced2 = changed | 1;
                int changedFlags2 = ComposerOps.updateChangedFlags(forced2);
                ButtonRenderers.renderTonal(scope, props, onClick, currentComposer, changedFlags2);
                return Unit.INSTANCE;
            case 3:
                int forced3 = changed | 1;
                int changedFlags3 = ComposerOps.updateChangedFlags(forced3);
                ButtonRenderers.renderText(scope, props, onClick, currentComposer, changedFlags3);
                return Unit.INSTANCE;
            case 4:
                int forced4 = changed | 1;
                int changedFlags4 = ComposerOps.updateChangedFlags(forced4);
                ButtonRenderers.renderElevated(scope, props, onClick, currentComposer, changedFlags4);
                return Unit.INSTANCE;
            // From here on the icon button renderers take over, with the same argument order as
            // the regular ones.
            case 5:
                int forced5 = changed | 1;
                int changedFlags5 = ComposerOps.updateChangedFlags(forced5);
                IconButtonRenderers.renderStandard(scope, props, onClick, currentComposer, changedFlags5);
                return Unit.INSTANCE;
            case 6:
                int forced6 = changed | 1;
                int changedFlags6 = ComposerOps.updateChangedFlags(forced6);
                IconButtonRenderers.renderFilled(scope, props, onClick, currentComposer, changedFlags6);
                return Unit.INSTANCE;
            case 7:
                int forced7 = changed | 1;
                int changedFlags7 = ComposerOps.updateChangedFlags(forced7);
                IconButtonRenderers.renderTonal(scope, props, onClick, currentComposer, changedFlags7);
                return Unit.INSTANCE;
            // Kind 8, negative kinds and any value above 8 render the outlined icon button.
            default:
                int forced8 = changed | 1;
                int changedFlags8 = ComposerOps.updateChangedFlags(forced8);
                IconButtonRenderers.renderOutlined(scope, props, onClick, currentComposer, changedFlags8);
                return Unit.INSTANCE;
        }
    }
}
