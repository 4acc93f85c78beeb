package adapters

import bridge.modules.PromiseCallback
import permissions.PermissionStatus
import permissions.PermissionsResponse

/**
 * An Expo promise settled by a permissions answer (kind 9, the only kind the code makes): JS gets
 * {status, expires, granted, canAskAgain} over all the permissions asked, and under `permissions`
 * each one's status and canAskAgain.
 */
class PromiseAdapter(@JvmField val promise: PromiseCallback, @JvmField val kind: Int) {
  fun resolve(responses: Map<String, PermissionsResponse>) {
    val statuses = responses.values.map { it.status }
    val status = when {
      statuses.all { it == PermissionStatus.GRANTED } -> PermissionStatus.GRANTED
      PermissionStatus.DENIED in statuses -> PermissionStatus.DENIED
      else -> PermissionStatus.UNDETERMINED
    }
    promise.resolve(
      mapOf(
        "status" to status.status,
        "expires" to "never",
        "granted" to (status == PermissionStatus.GRANTED),
        "canAskAgain" to responses.values.all { it.canAskAgain },
        "permissions" to responses.mapValues { (_, it) -> mapOf("status" to it.status.status, "canAskAgain" to it.canAskAgain) },
      )
    )
  }
}
