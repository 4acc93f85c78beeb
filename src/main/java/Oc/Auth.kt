package Oc

/** A token result with its tenant (shrunk name): token [a], claims [b], tenant [d]. */
class U_2(@JvmField val a: String?, @JvmField val b: Map<String, Any?>?, @JvmField val d: String?) : Nc.e_2()

/** The app's signed-in user (shrunk name): [c] the Firebase app's name. */
class f_2(@JvmField val c: String) : Nc.q_2()

/** A tenant's token task wrapper (shrunk name): [d] the tenant id. */
class h_2(@JvmField val d: String?)
