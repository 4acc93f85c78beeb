/*
 * Lets the backpress package use backcallbacks.BackCallback under the same name.
 */
package backpress

typealias BackCallback = backcallbacks.BackCallback
