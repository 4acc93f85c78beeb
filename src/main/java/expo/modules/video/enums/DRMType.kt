package expo.modules.video.enums

/** A DRM system a video source can name; the value is the name JS passes. */
enum class DRMType(val value: String) {
  CLEARKEY("clearkey"),
  FAIRPLAY("fairplay"),
  PLAYREADY("playready"),
  WIDEVINE("widevine");

  override fun toString(): String = value
}
