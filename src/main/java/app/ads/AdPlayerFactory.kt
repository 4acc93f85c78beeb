package app.ads

/**
 * The ad player as ComponentFactory case 10 makes it: app.logs.ExoPlayerAdapter's ad player (its
 * kind 2, on the player and player-view factories). The connection type is not read by it.
 */
internal fun ExoPlayerAdapter(connectionTypeDetector: ConnectionTypeDetector): app.logs.ExoPlayerAdapter =
    app.logs.ExoPlayerAdapter(playerfactory.ExoPlayerFactory(), viewfactory.PlayerViewFactory())
