package com.bumptech.glide.load.data

import java.io.FileNotFoundException
import java.nio.channels.FileChannel

/** Glide's data rewinder (shrunk name): j rewinds and returns the data; l opens it as a channel. */
interface f_2 {
    fun j(): Any

    @Throws(FileNotFoundException::class)
    fun l(): FileChannel
}
