package core

/** The database tree's path is the one the Realtime Database job runs on. */
typealias Path = app.media.codec.Path
