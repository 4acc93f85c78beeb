package expo.modules.ui.icon

import bridge.modules.TimelineSink

/** Expo UI's icon view; the Expo UI issue makes it draw. */
class IconView {
  companion object {
    /** A value the app context supplies lazily (ModuleLookup kind 3); nothing tells which, so none. */
    @JvmStatic
    fun j(appContext: TimelineSink): Any? = null
  }
}
