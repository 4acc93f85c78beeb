package manager

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.filesystem.FileSystemException
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.exception.CodedException
import permissions.PermissionRequester
import permissions.PermissionStatus
import permissions.PermissionsResponse

/**
 * Expo's permissions service (the app context's [bridge.modules.TimelineSink.permissions]): the state
 * of Android permissions (granted; else denied once asked, undetermined before) and asking for them
 * through the current activity, one request at a time.
 */
class PermissionsModule(private val context: Context) : PermissionRequester {
  private var pending: PermissionAction? = null
  private var requests = 0

  /** The permissions asked for at least once. */
  private val asked = context.getSharedPreferences("expo.modules.permissions.asked", Context.MODE_PRIVATE)

  private val activity: ComponentActivity?
    get() = (context as? ReactContext)?.getCurrentActivity() as? ComponentActivity

  fun getPermissions(query: PermissionQuery, vararg permissions: String) =
    query.onResult(permissions.associateWith(::responseFor))

  /** Asks the user; once answered, [action] reads the permissions' state. A second ask meanwhile is refused. */
  fun askForPermissions(action: PermissionAction, vararg permissions: String) {
    if (pending != null) {
      action.promise.promise.rejectCoded(FileSystemException(3))
      return
    }
    val activity = activity
    if (activity == null) {
      action.promise.promise.rejectCoded(CodedException("E_NO_ACTIVITY", "There is no current activity to ask for permissions", null))
      return
    }
    pending = action
    asked.edit().apply { permissions.forEach { putBoolean(it, true) } }.apply()
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = activity.activityResultRegistry.register("expo.modules.permissions.${requests++}", ActivityResultContracts.RequestMultiplePermissions()) {
      launcher.unregister()
      pending = null
      action.onResult()
    }
    launcher.launch(arrayOf(*permissions))
  }

  private fun responseFor(permission: String): PermissionsResponse = when {
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
      PermissionsResponse(PermissionStatus.GRANTED, true)
    !asked.getBoolean(permission, false) -> PermissionsResponse(PermissionStatus.UNDETERMINED, true)
    else -> PermissionsResponse(PermissionStatus.DENIED, activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false)
  }
}
