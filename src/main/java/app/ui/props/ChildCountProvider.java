/*
 * Supplies the number of child views in the scope's container as a boxed Integer each time it is
 * invoked, reading the count fresh rather than caching it.
 */
package app.ui.props;

import content.ContentScope;

import kotlin.jvm.functions.Function0;

public final class ChildCountProvider implements Function0 {
    public final int kind;
    public final ContentScope scope;

    public ChildCountProvider(ContentScope contentScope, int i) {
        this.kind = i;
        this.scope = contentScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, including unknown values, reads the same getChildCount value.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.scope.container.getChildCount());
            case 1:
                return Integer.valueOf(this.scope.container.getChildCount());
            default:
                return Integer.valueOf(this.scope.container.getChildCount());
        }
    }
}
