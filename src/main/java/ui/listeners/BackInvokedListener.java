/*
 * Back callback that, on every back invocation, calls the static TestSuiteActivity.h with no
 * arguments and keeps no state.
 */
package ui.listeners;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class BackInvokedListener implements OnBackInvokedCallback {
    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
