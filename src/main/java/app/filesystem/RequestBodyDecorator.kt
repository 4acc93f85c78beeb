package app.filesystem

import okhttp3.RequestBody

/** Wraps an upload's body, e.g. to follow its progress. */
interface RequestBodyDecorator {
    fun decorate(requestBody: RequestBody): RequestBody
}
