package app.imageload

/** What a data source opens: Media3's DataSpec. */
typealias DataSpec = androidx.media3.datasource.DataSpec
