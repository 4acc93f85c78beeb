// Stand-in for Firebase's data transport transformer (shrunk name ua.e_2): turns an event into the
// payload that is sent.
package ua

interface e_2 {
    fun apply(event: Any?): Any?
}
