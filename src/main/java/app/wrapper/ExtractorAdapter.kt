package app.wrapper

import app.extractor.Extractor

/** An extractor made by a sniffer ([delegate]), as an Extractor: it reads as the one it wraps. */
class ExtractorAdapter(@JvmField val delegate: Any?, @JvmField val output: Any?) : Extractor by delegate as Extractor
