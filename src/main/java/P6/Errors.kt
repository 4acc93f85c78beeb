package P6

/** The ad SDK's asset load errors (shrunk names). */
open class r_2(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The asset isn't there. */
class k_2(message: String? = null) : r_2(message)

class e_2(message: String? = null) : r_2(message)

class p_2(message: String? = null) : r_2(message)

class h_2(message: String? = null) : r_2(message)

class g_2(message: String? = null) : r_2(message)

class n(message: String? = null) : r_2(message)

class d_2(message: String? = null) : r_2(message)

class j_2(message: String? = null) : r_2(message)

class m(message: String? = null) : r_2(message)

class l_2(message: String? = null) : r_2(message)

class i_2(message: String? = null) : r_2(message)

class o_2(message: String? = null) : r_2(message)

class f_2(message: String? = null) : r_2(message)

class q_2(message: String? = null) : r_2(message)
