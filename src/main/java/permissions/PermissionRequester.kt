/*
 * Static entry points that hand a permission request or a status lookup to a PermissionsModule,
 * wrapping the caller's promise so that the module's answer reaches it. A null module rejects the
 * promise at once with E_NO_PERMISSIONS, and nothing else runs.
 */
package permissions

import adapters.PromiseAdapter
import manager.PermissionAction
import manager.PermissionQuery
import manager.PermissionsModule
import bridge.modules.PromiseCallback
import wrappers.PromiseWrapper

interface PermissionRequester {
  companion object {

    @JvmStatic fun requestPermissions(module: PermissionRequester?, promise: PromiseCallback, vararg permissions: String) {

      val promiseAdapter = PromiseAdapter(promise, 9)

      if (module == null) {
        promise.reject("E_NO_PERMISSIONS", "Permissions module is null. Are you sure all the installed Expo modules are properly linked?", null)
        return
      }

      // A non-null module that is not a PermissionsModule makes this cast throw ClassCastException
      // instead of rejecting the promise.
      val permissionsModule = module as PermissionsModule
      permissionsModule.askForPermissions(PermissionAction(permissionsModule, promiseAdapter, permissions), *permissions)
    }

    @JvmStatic fun getPermissions(module: PermissionRequester?, promise: PromiseCallback, vararg permissions: String) {

      val promiseWrapper = PromiseWrapper(promise, 9)

      if (module == null) {
        promise.reject("E_NO_PERMISSIONS", "Permissions module is null. Are you sure all the installed Expo modules are properly linked?", null)
        return
      }

      val permissionsModule = module as PermissionsModule
      permissionsModule.getPermissions(PermissionQuery(promiseWrapper), *permissions)
    }
  }
}
