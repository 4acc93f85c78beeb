package app.wrapper

import app.extractor.Extractor

/** An extractor made by a sniffer, as an Extractor. */
class ExtractorAdapter(@JvmField val delegate: Any?, @JvmField val output: Any?) : Extractor
