/*
 * Turns a block over a raw connection into a suspend transaction body that Room's transactor can
 * run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import app.ads.TransactionBlockFunction

/** Runs [block] inside a transaction of [connection], on its raw connection. */
class ExecutionBlock(
    private val connection: Transactor?,
    private val block: TransactionBlockFunction,
) : suspend (TransactionScope<Any?>) -> Any? {
    /**
     * The transaction scope goes unused; the block gets the raw connection behind the transactor.
     */
    override suspend fun invoke(scope: TransactionScope<Any?>): Any? =
        block.invoke((connection as RawConnectionAccessor).rawConnection)
}
