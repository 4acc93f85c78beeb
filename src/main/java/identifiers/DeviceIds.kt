package identifiers

import java.util.UUID

/** This install's device id for the ad SDK: a random id made once per process. */
object DeviceIds {
    private val id: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun currentId(): String = id
}
