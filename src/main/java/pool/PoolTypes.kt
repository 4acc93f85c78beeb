package pool

import com.facebook.imagepipeline.memory.BasePool
import com.facebook.imagepipeline.memory.PoolParams
import com.facebook.imagepipeline.memory.PoolStatsTracker

/** Fresco's pool base, holding any kind of value. */
typealias TimelineSink = BasePool<Any>

/** Fresco's pool parameters (sizes, caps, buckets). */
typealias PoolSettings = PoolParams

/** Fresco's pool statistics tracker, here tracking nothing. */
interface SessionStateHolder : PoolStatsTracker {
    override fun setBasePool(basePool: BasePool<*>) {}
    override fun onValueReuse(bucketedSize: Int) {}
    override fun onSoftCapReached() {}
    override fun onHardCapReached() {}
    override fun onAlloc(size: Int) {}
    override fun onFree(sizeInBytes: Int) {}
    override fun onValueRelease(sizeInBytes: Int) {}
}
