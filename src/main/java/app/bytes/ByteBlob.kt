package app.bytes

import com.google.protobuf.ByteString

/** Firestore's Blob: immutable bytes. */
class ByteBlob(@JvmField val bytes: ByteString)
