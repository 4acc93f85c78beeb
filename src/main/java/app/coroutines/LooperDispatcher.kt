package app.coroutines

import android.os.Handler

/** A coroutine dispatcher on a looper's [handler] (kotlinx's HandlerContext): delayed resumes are posted to it. */
class LooperDispatcher(@JvmField val handler: Handler)
