/*
 * Supplies an OmAdState by delegating invoke to a lambda, so each call creates a fresh instance.
 */
package app.ads

object DefaultFactory : () -> OmAdState by { OmAdState() }
