package app.media

import androidx.media3.exoplayer.ExoPlayer

/** The ExoPlayer an ad's video plays in. */
interface AdPlayer : ExoPlayer
