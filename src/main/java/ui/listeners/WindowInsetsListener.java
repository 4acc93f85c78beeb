/*
 * Insets listener whose kind picks the handler: 0 delegates to TestSuiteActivity.j and any other
 * value to WindowUtilKt.a, and whichever insets they return go back to the framework as the
 * result.
 */
package ui.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.facebook.react.views.view.WindowUtilKt;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    // Selects which insets handler runs
    public final int kind;

    public WindowInsetsListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.kind) {
            case 0:
                return TestSuiteActivity.j(view, windowInsets);
            default:
                return WindowUtilKt.a(view, windowInsets);
        }
    }
}
