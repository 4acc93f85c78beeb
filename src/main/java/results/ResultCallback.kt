package results

import java.io.Serializable

/**
 * Told of an activity result with the input it was launched with. A callback overrides [onResult]
 * or [applyCropResult] (the name the crop screen's Adapter uses); each calls the other.
 */
interface ResultCallback {
    fun onResult(input: Serializable, result: Any): Unit = applyCropResult(input, result)

    fun applyCropResult(input: Serializable, result: Any): Unit = onResult(input, result)
}
