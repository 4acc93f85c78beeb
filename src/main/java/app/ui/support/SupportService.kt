package app.ui.support

/** A service whose state can be synced, saved, cleared or reloaded, each a suspending call. */
interface SupportService {
    suspend fun sync()

    suspend fun save()

    suspend fun clear()

    suspend fun reload()
}
