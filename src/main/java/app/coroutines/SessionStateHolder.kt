package app.coroutines

import java.util.concurrent.atomic.AtomicReference

/** The sessions JS last handed over (SessionAccessorLambda 1), by session id. */
object SessionStateHolder {
  @JvmField
  val sessions = AtomicReference<Map<String, Any?>>(emptyMap())
}
