/*
 * Resolves a URL through at most ten redirect hops and executes a request for the result, and runs
 * a Room block either directly on the raw connection or inside an immediate transaction. redirect
 * logs each outcome to the optional logger and the global log, then always executes, whatever
 * resolution returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import app.device.ExecutionBlock

internal class RedirectCoroutine {
    
    suspend fun redirect(
        redirector: Redirector,
        url: String,
        logger: RedirectLogger?,
        config: ClickPreference,
        isCancelled: Boolean,
    ) {
        var finalUrl = url
        
        // 1. RESOLVING REDIRECTION
        redirector.resolver.resolve(maxHops = 10, initialUrl = url)
            .onSuccess { resolved ->
                val msg = "Redirection successful from $url to $resolved"
                logger?.onSuccess(msg)
                Logger2.info(msg, null)
                finalUrl = resolved
            }
            .onFailure { error ->
                val msg = "Redirection failed for $url: $error"
                logger?.onFailure(msg)
                Logger2.warn(msg, null)
                // A RedirectException carries a location, so the request still goes there; any
                // other failure leaves finalUrl as the original url.
                if (error is RedirectException) finalUrl = error.location
            }
        
        // 2. EXECUTING REDIRECT REQUEST
        val request = RedirectRequest(finalUrl, config, isCancelled)
        redirector.execute(request, logger)
    }
    
    suspend fun transact(
        connection: Transactor,
        database: RoomDatabase,
        isActive: Boolean,
        block: TransactionBlockFunction,
    ): Any? {
        // Outside a transaction the block runs directly on the raw connection
        if (!isActive) {
            return block.invoke((connection as RawConnectionAccessor).rawConnection)
        }
        val mode = Transactor.SQLiteTransactionType.IMMEDIATE
        // Only an outermost transaction syncs the invalidation tracker first; calls already inside
        // a transaction skip it.
        if (!connection.inTransaction()) {
            database.invalidationTracker.sync()
        }
        val result = connection.withTransaction(
            mode,
            ExecutionBlock(
                connection = connection,
                block = block,
            ),
        )
        // Once the outermost transaction has ended, changed tables are refreshed asynchronously so
        // that observers of those tables see the writes.
        if (!connection.inTransaction()) {
            database.invalidationTracker.refreshAsync()
        }
        return result
    }
}
