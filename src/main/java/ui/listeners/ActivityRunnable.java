/*
 * Runnable that performs one TestSuiteActivity action when run: kind 0 calls the static method c
 * with the activity, and any other kind calls i.
 */
package ui.listeners;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class ActivityRunnable implements Runnable {
    public final TestSuiteActivity activity;
    // Selects which activity action runs
    public final int kind;

    public ActivityRunnable(TestSuiteActivity testSuiteActivity, int i) {
        this.kind = i;
        this.activity = testSuiteActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TestSuiteActivity.c(this.activity);
                break;
            default:
                TestSuiteActivity.i(this.activity);
                break;
        }
    }
}
