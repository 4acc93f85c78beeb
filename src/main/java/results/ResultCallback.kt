package results

import java.io.Serializable

/** Told of a result for the request it answers. */
interface ResultCallback {
    fun onResult(input: Serializable, result: Any)
}
