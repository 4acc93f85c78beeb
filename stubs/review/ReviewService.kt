// Stand-in for the Play Store's in-app review service (what com.google.android.play:review's
// ReviewManager binds to in the Play Store app; it can't run here). With the Play Store
// (com.android.vending) installed it gives a review flow whose confirmation screen is the app's Play
// Store page; without it the request fails, as the real service's does.
package review

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import reviewinfo.ReviewFlow

class ReviewService(private val context: Context) {
  fun requestReviewFlow(): Task<Any?> = try {
    context.packageManager.getPackageInfo("com.android.vending", 0)
    val page = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    Tasks.forResult(ReviewFlow(PendingIntent.getActivity(context, 0, page, PendingIntent.FLAG_IMMUTABLE), false))
  } catch (e: PackageManager.NameNotFoundException) {
    Tasks.forException(IllegalStateException("The Play Store is not installed"))
  }
}
