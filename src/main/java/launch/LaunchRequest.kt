package launch

import java.io.Serializable

/** An activity launch waiting for its result, by key. */
class LaunchRequest(@JvmField val key: String) : Serializable

class LaunchResult(@JvmField val resultCode: Int, @JvmField val data: android.content.Intent?)
