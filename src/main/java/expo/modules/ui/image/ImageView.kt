package expo.modules.ui.image

import bridge.modules.TimelineSink

/** Expo UI's image view; the Expo UI issue makes it draw. */
class ImageView {
  companion object {
    /** A value the app context supplies lazily (ModuleLookup kind 4); nothing tells which, so none. */
    @JvmStatic
    fun i(appContext: TimelineSink): Any? = null
  }
}
