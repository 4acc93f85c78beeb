package playback

/** An event of an ad's video player, such as [app.ads.PlayerErrorEvent]. */
abstract class VideoEvent
