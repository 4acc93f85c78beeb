/*
 * Copies input to output until the end of the input and returns the number of bytes copied.
 * Neither stream is closed.
 */
package streams

import java.io.InputStream
import java.io.OutputStream

object StreamCopy {
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
