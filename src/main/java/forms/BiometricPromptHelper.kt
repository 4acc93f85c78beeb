package forms

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ReactApplicationContext

/** A biometric prompt shown over an activity with a title. */
class BiometricPromptHelper(
    @JvmField val activity: FragmentActivity,
    @JvmField val context: ReactApplicationContext,
    @JvmField val title: String,
)
