package staleness

import java.io.IOException

/** A dynamic manifest stayed older than the one it should replace. */
class StaleManifestException : IOException()
