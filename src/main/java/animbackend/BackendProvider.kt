package animbackend

/** Gives an animated image's backend; [kind] picks which. */
class BackendProvider(@JvmField val owner: Any?, @JvmField val kind: Int)
