/*
 * Answers whether a speech recognizer supports any language. Callbacks that share one flag report
 * at most once between them.
 */
package speech

import android.content.Context
import android.speech.RecognitionSupport
import android.speech.SpeechRecognizer
import java.util.concurrent.atomic.AtomicBoolean

/** Reports the recognizer's support once to [listener], then destroys the recognizer. */
class RecognitionSupportCallback(
    private val handled: AtomicBoolean?,
    private val listener: listener.ResultListener?,
    private val recognizer: SpeechRecognizer,
    private val context: Context?,
) : android.speech.RecognitionSupportCallback {
    override fun onSupportResult(recognitionSupport: RecognitionSupport) {
        // Only the first of a support result or an error reports through the shared flag, and the
        // recognizer is destroyed in both cases.
        if (handled!!.compareAndSet(false, true)) {
            listener?.onResult(recognitionSupport.installedOnDeviceLanguages.isNotEmpty() ||
                recognitionSupport.onlineLanguages.isNotEmpty())
        }
        recognizer.destroy()
    }

    override fun onError(error: Int) {
        if (handled!!.compareAndSet(false, true)) listener?.onResult(false)
        recognizer.destroy()
    }
}
