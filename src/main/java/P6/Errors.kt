/*
 * Declares one base exception and its subclasses; each subclass passes only an optional message
 * up, so its cause starts null, and a catch of AssetLoadException takes all of them.
 */
package P6

/** The ad SDK's asset load errors (shrunk names). */
open class AssetLoadException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The asset isn't there. */
class AssetNotFoundException(message: String? = null) : AssetLoadException(message)

/**
 * Each subclass from here down adds no members and no cause; only its type tells a catch which one
 * was thrown.
 */
class e_2(message: String? = null) : AssetLoadException(message)

class p_2(message: String? = null) : AssetLoadException(message)

class h_2(message: String? = null) : AssetLoadException(message)

class g_2(message: String? = null) : AssetLoadException(message)

class n(message: String? = null) : AssetLoadException(message)

class d_2(message: String? = null) : AssetLoadException(message)

class j_2(message: String? = null) : AssetLoadException(message)

class m(message: String? = null) : AssetLoadException(message)

class l_2(message: String? = null) : AssetLoadException(message)

class i_2(message: String? = null) : AssetLoadException(message)

class o_2(message: String? = null) : AssetLoadException(message)

class f_2(message: String? = null) : AssetLoadException(message)

class q_2(message: String? = null) : AssetLoadException(message)
