package permissions

/** Whether a permission is granted, denied, or not asked yet; [status] is the string JS sees. */
enum class PermissionStatus(val status: String) {
    GRANTED("granted"),
    DENIED("denied"),
    UNDETERMINED("undetermined"),
}
