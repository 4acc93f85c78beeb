package V7

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** An activity result contract (shrunk name): [r] makes the intent, [a] reads the result. */
interface k_2 {
    fun r(activity: AppCompatActivity, serializable: Serializable): Intent

    fun a(serializable: Serializable, resultCode: Int, intent: Intent?): Any
}
