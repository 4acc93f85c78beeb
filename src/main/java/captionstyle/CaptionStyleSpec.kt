package captionstyle

/** Media3 UI's caption style. */
typealias CaptionStyleSpec = androidx.media3.ui.CaptionStyleCompat
