// Stand-in for Firebase data transport's job service; a is its step after an upload, which does
// nothing. No transport uploads run here, so a job has no work.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        @JvmField
        val a = Runnable {}
    }
}
