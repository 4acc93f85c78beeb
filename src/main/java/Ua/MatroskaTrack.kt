package Ua

/** A Matroska track entry as it is read (shrunk name; fields named as the reader sets them). */
class MatroskaTrack {
    /** The track's output (a Media3 TrackOutput) once the track is set up. */
    @JvmField var X: Any? = null
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var i: ByteArray? = null
    @JvmField var j: androidx.media3.extractor.TrackOutput.CryptoData? = null
    @JvmField var k: ByteArray? = null
    @JvmField var m: Int = -1
    @JvmField var n: Int = -1
    @JvmField var o: Int = -1
    @JvmField var p: Int = 0
    @JvmField var q: Int = -1
    @JvmField var r: Int = -1
    @JvmField var v: ByteArray? = null
    @JvmField var w: Int = 0
    @JvmField var x: Boolean = false
    @JvmField var y: Int = -1
    @JvmField var z: Int = -1
    @JvmField var A: Int = -1
    @JvmField var B: Int = 1000
    @JvmField var C: Int = 200
    @JvmField var N: ByteArray? = null
    @JvmField var O: Int = 1
    @JvmField var P: Int = -1
    @JvmField var R: Long = 0L
    @JvmField var S: Long = 0L
    @JvmField var U: Boolean = true
    @JvmField var V: Boolean = false
}
