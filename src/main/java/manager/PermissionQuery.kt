package manager

import permissions.PermissionsResponse
import wrappers.PromiseWrapper

/** Where a permissions query answers: each permission's response settles [promise]. */
class PermissionQuery(val promise: PromiseWrapper) {
  fun onResult(responses: Map<String, PermissionsResponse>) = promise.resolve(responses)
}
