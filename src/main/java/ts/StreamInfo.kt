package ts

/** A transport stream's elementary stream info and its descriptor bytes. */
class StreamInfo(@JvmField val descriptorBytes: Any?)
