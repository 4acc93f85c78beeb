/*
 * Hands back the same SharedState value on every invoke, never a new instance.
 */
package app.ads

public object SharedInstanceProvider : () -> SharedState by { SharedState }
