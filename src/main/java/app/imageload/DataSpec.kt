package app.imageload

import android.net.Uri

/** What a data source opens: a Uri. */
class DataSpec(@JvmField val uri: Uri)
