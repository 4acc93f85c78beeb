package androidx.core.view

import contentcompat.ContentInfoWrapper

/** AndroidX core's ContentInfoCompat (shrunk name), over the platform ContentInfo. */
class f_2(@JvmField val compat: ContentInfoWrapper)
