package V7

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** An activity result contract (shrunk name): [r] makes the intent, [a] reads the result. */
interface AppContextActivityResultContract {
    fun r(activity: AppCompatActivity, serializable: Serializable): Intent

    fun a(serializable: Serializable, resultCode: Int, intent: Intent?): Any
}
