/*
 * Pairs a permission status with whether the user can be asked again.
 */
package permissions

data class PermissionsResponse(val status: PermissionStatus, val canAskAgain: Boolean)
