/*
 * Builds a byte-array pool over two buckets and checks where a request lands: a 20-byte request
 * gets the 64-byte array, and a request for 0 bytes fails with WrappedException.
 */
package pool

import android.util.SparseIntArray
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry
import com.facebook.imagepipeline.memory.PoolParams
import errors.WrappedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The byte-array pool hands out the smallest bucket that fits and refuses a size of 0. */
@RunWith(RobolectricTestRunner::class)
class ByteArrayPoolTest {
    @Test
    fun givesTheSmallestFittingBucketAndRefusesZero() {
        val buckets = SparseIntArray().apply { put(16, 2); put(64, 2) }
        val pool = ByteArrayPool(NoOpMemoryTrimmableRegistry.getInstance(), PoolParams(1024, buckets), PoolUtils(0))
        // 16 is smaller than 20, so 64 is the smallest bucket that fits and sets the array's size.
        assertEquals(64, (pool.get(20) as ByteArray).size)
        assertThrows(WrappedException::class.java) { pool.get(0) }
    }
}
