// Stand-in for ironSource's integration test-suite activity (an ad network's SDK, not served here):
// the statics the app's listeners call (ui.listeners). Plain: the suite shows nothing.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.view.View
import android.view.WindowInsets

class TestSuiteActivity : Activity() {
    companion object {
        /** Closes the suite. */
        @JvmStatic
        fun c(activity: TestSuiteActivity) {
            activity.finish()
        }

        /** Closes the suite. */
        @JvmStatic
        fun i(activity: TestSuiteActivity) {
            activity.finish()
        }

        /** Back in the suite: nothing to go back through. */
        @JvmStatic
        fun h() {
        }

        /** The suite's views take the window insets as they come. */
        @JvmStatic
        fun j(view: View, insets: WindowInsets): WindowInsets = insets
    }
}
