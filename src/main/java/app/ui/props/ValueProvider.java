/*
 * Reads a text field's current content on demand: kind 0 returns it converted to a String, and any
 * other kind returns the CharSequence from getText without conversion.
 */
package app.ui.props;

import androidx.compose.foundation.text.input.TextFieldState;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final TextFieldState state;

    public ValueProvider(TextFieldState textState, int i) {
        this.kind = i;
        this.state = textState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.getText().toString();
            default:
                return this.state.getText();
        }
    }
}
