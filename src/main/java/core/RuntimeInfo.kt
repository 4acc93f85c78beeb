package core

/** The device's API level (Media3's Util.SDK_INT). */
object RuntimeInfo {
    @JvmField
    val VERSION: Int = android.os.Build.VERSION.SDK_INT
}
