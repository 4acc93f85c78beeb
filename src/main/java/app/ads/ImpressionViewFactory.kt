/*
 * Function object that returns a new ImpressionSession on every invocation.
 */
package app.ads

object ImpressionViewFactory : () -> ImpressionSession {
    override fun invoke(): ImpressionSession {
        return ImpressionSession()
    }
}
