/*
 * Provides a byte-array pool that rounds each request up to a configured bucket size and measures
 * arrays by their length, which is also their size in bytes.
 */
package pool

import errors.WrappedException
import memory.TrimmableRegistry

/** Byte array pool. */
open class ByteArrayPool(memoryTrimmableRegistry: TrimmableRegistry, poolParams: PoolSettings, poolStatsTracker: PoolUtils) :
        TimelineSink(memoryTrimmableRegistry, poolParams, poolStatsTracker) {
    /**
     * Copies the keys of the settings' bucket table in keyAt order, or leaves the array empty when
     * no table is set.
     */
    val bucketSizes: IntArray =
            poolParams.bucketSizes.let { bucketSizes ->
                bucketSizes?.let { IntArray(it.size()) { i -> it.keyAt(i) } } ?: IntArray(0)
            }

    final override fun alloc(size: Int) = ByteArray(size)

    final override fun free(value: Any) {
        value as ByteArray
    }

    /**
     * Returns the first bucket in array order that fits the request; with buckets [16, 64], a
     * request of 20 gives 64 and a request of 100 gives 100 unchanged.
     */
    final override fun getBucketedSize(requestSize: Int): Int {
        // Round requestSize to smallest possible bucket size
        if (requestSize <= 0) {
            // Zero and negative sizes are rejected before any bucket is checked.
            throw WrappedException(requestSize)
        }
        for (bucketSize in bucketSizes) {
            if (bucketSize >= requestSize) {
                return bucketSize
            }
        }
        return requestSize
    }

    final override fun getBucketedSizeForValue(value: Any) = (value as ByteArray).size

    final override fun getSizeInBytes(bucketSize: Int) = bucketSize
}
