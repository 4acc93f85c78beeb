package app.ads

/** A command an MRAID creative sends from JS to the native side. */
enum class MraidJSToNativeCommand { OPEN, SET_ORIENTATION_PROPERTIES, UNLOAD }
