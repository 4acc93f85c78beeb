package manager

import adapters.PromiseAdapter

/** A permission request in flight: once the user answered, the permissions' state settles [promise]. */
class PermissionAction(val module: PermissionsModule, val promise: PromiseAdapter, val permissions: Array<out String>) {
  fun onResult() = module.getPermissions(PermissionQuery(promise), *permissions)
}
