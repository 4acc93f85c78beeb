/*
 * Gives kotlinx.coroutines' dispatcher and job types local names.
 */
package coroutine

typealias DispatcherElement = kotlinx.coroutines.CoroutineDispatcher
typealias JobElement = kotlinx.coroutines.Job
