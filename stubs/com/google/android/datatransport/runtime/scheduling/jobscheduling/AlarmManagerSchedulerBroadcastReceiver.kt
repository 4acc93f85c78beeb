// Stand-in for Firebase data transport's alarm receiver; a is its completion step after an upload,
// which does nothing. No transport uploads run here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

object AlarmManagerSchedulerBroadcastReceiver {
    @JvmField
    val a = Runnable {}
}
