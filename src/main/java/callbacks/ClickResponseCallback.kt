package callbacks

import app.ads.Logger2
import app.ads.NetworkResponse

/** Logs the ad server's reply to a click. */
internal class ClickResponseCallback {
    fun onResponse(response: NetworkResponse) {
        if (response.isSuccessful) Logger2.debug("Click tracked", null) else Logger2.e("Click request failed: ${response.statusCode}", null)
    }
}
