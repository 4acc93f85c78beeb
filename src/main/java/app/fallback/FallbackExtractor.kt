package app.fallback

import app.extractor.Extractor
import app.media.MediaItemLoader

/** The extractor of an item no sniffer supports. */
class FallbackExtractor(@JvmField val item: MediaItemLoader) : Extractor
