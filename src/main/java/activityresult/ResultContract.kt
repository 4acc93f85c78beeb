package activityresult

import activity.ListCollector
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** An activity result contract under the crop screen's names; the host launches it as a [ListCollector]. */
interface ResultContract : ListCollector {
    fun createCropIntent(context: AppCompatActivity, input: Serializable): Intent

    fun parseCropResult(input: Serializable, resultCode: Int, intent: Intent?): Any

    override fun createIntent(context: AppCompatActivity, input: Serializable): Intent = createCropIntent(context, input)

    override fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any = parseCropResult(input, resultCode, intent)
}

/** Gets an activity result with the input it was launched with: one type, results.ResultCallback. */
typealias ResultCallback = results.ResultCallback
