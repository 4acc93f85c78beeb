package Oa

/** A sample's encryption data (shrunk name): mode, key, encrypted and clear blocks. */
typealias u = androidx.media3.extractor.TrackOutput.CryptoData
