/*
 * Runs a SessionLookupCommand for sessionKey through Coroutines.runStatement on the session DAO's
 * database. caseIndex 0 builds the command with 7, and any other index builds it with 9.
 */
package app.coroutines

import app.compose.lambda.ActorScope
import database.Coroutines
import elements.SessionLookupCommand

class LoadSessionLambda(
    private val owner: SessionHolder,
    private val sessionKey: String,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(scope: ActorScope) {
        val repo = owner.repository
        val cmd = if (caseIndex == 0) SessionLookupCommand(sessionKey, 7)
        else SessionLookupCommand(sessionKey, 9)
        val db = repo.database.sessionDao().db
        // Writes run in a transaction, not read-only.
        Coroutines.runStatement(cmd, db, false, true)
    }
}
