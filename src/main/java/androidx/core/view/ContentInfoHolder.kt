package androidx.core.view

import contentcompat.ContentInfoWrapper

/** AndroidX core's ContentInfoCompat, over the platform ContentInfo. */
class ContentInfoHolder(@JvmField val compat: ContentInfoWrapper)
