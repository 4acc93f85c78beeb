package app.ads

import java.util.UUID

/** An ad SDK session, made fresh by [SessionFactory]: its id and whether it runs in test mode. */
class Session {
    val id: String = UUID.randomUUID().toString()

    @Volatile
    var testMode: Boolean = false
}
