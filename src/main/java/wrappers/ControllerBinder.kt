package wrappers

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executor

/** A biometric prompt's controller as CallbackAdapter's failure observer uses it. */
open class ControllerBinder(@JvmField val state: ControllerState) {
    open fun canShowError(): Boolean = false

    open fun showError(message: String) {}

    open fun getString(id: Int): String = ""
}

/** The prompt's state: whether the client awaits a result, its executor and the failure it sees. */
class ControllerState {
    @JvmField var isAwaitingResult: Boolean = false
    @JvmField var executor: Executor? = null
    @JvmField var failureState: MutableLiveData<Boolean>? = null

    companion object {
        /** Sets [value] now on the main thread, else posts it. */
        @JvmStatic
        fun <T> updateValue(liveData: MutableLiveData<T>?, value: T) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) liveData?.setValue(value) else liveData?.postValue(value)
        }
    }
}
