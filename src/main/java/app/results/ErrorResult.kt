package app.results

import app.ads.errors.ErrorCode
import app.requests.AdRequest

/** A refused load's code and cause. */
class ErrorResult(val code: ErrorCode, val cause: Throwable?)

fun interface ResultCallback {
    fun onResult(request: AdRequest, result: ErrorResult): Any?
}
