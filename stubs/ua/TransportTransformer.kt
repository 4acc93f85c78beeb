// Stand-in for Firebase's data transport transformer: turns an event into the
// payload that is sent.
package ua

interface TransportTransformer {
    fun apply(event: Any?): Any?
}
