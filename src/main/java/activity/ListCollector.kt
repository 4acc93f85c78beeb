package activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** An activity result contract: the intent to start for an input, and the result it gives back. */
interface ListCollector {
    fun createIntent(context: AppCompatActivity, input: Serializable): Intent

    fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any
}
