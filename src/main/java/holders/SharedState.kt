package holders

/** State shared by a polynomial's sampling: its hash stream (a digests.ShakeDigest). */
class SharedState(@JvmField val hashState: Any?)
