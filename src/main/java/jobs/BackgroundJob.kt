/*
 * A job interface with a single operation, finish, taking no arguments.
 */
package jobs

interface BackgroundJob {
    fun finish()
}
