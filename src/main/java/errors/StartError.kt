package errors

import app.ads.errors.AdError

/** Why the ad SDK did not start: a [message] and the SDK [error] behind it, if any. */
class StartError(val message: String, val error: AdError?) {
    override fun toString(): String = "StartError($message${error?.let { ", ${it.code} ${it.name}" } ?: ""})"
}
