package decode

import pool.BufferPool

/** A decoder's options. */
class DecoderConfig(@JvmField val maxBufferSize: Int)

/** A decoder made of its options and the pool it takes buffers from. */
class DecoderInstance(@JvmField val config: DecoderConfig, @JvmField val pool: BufferPool)
