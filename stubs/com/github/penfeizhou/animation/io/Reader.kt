// Stand-in for the animation library's reader (com.github.penfeizhou.animation, not served): reads an
// image's bytes from its start.
package com.github.penfeizhou.animation.io

import java.io.InputStream

open class Reader(private val input: InputStream) {
  /** The rest of the stream's bytes. */
  open fun readAll(): ByteArray = input.readBytes()
}
