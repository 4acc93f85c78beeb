package Oc

/** A token result with its tenant (shrunk name): token [a], claims [b], tenant [d]. */
class TenantTokenResult(@JvmField val a: String?, @JvmField val b: Map<String, Any?>?, @JvmField val d: String?) : Nc.GetTokenResult()

/** The app's signed-in user (shrunk name): [c] the Firebase app's name. */
class AppUser(@JvmField val c: String) : Nc.AuthUser()

/** A tenant's token task wrapper (shrunk name): [d] the tenant id. */
class TenantTokenTask(@JvmField val d: String?)
