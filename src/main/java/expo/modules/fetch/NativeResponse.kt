package expo.modules.fetch

/** expo/fetch's native response: the body's writers still waiting for data ([f]). */
class NativeResponse {
  @JvmField
  val f: MutableList<Any?> = ArrayList()
}
