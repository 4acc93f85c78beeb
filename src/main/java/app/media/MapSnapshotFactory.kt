/*
 * Builds a keyframes result from the source's int-keyed map. Each stored KeyedValue is converted
 * through the request's mapper into a KeyframeEntry under the same key. Meanwhile the keys are
 * collected into a list, which is made to include 0 and the duration and is then sorted. The
 * result also carries the source's duration and delay and the default interpolation mode.
 */
package app.media

import app.collection.IntArrayList
import app.collection.IntKeyedMap
import app.collection.MutableIntKeyedMap
import app.collection.checks.CollectionErrors
import java.util.Arrays
import animation.AnimVector as VectorValue

public class MapSnapshotFactory(public val source: SnapshotSource) : SnapshotFactory {
    override fun createSnapshot(request: VectorConverter): KeyframesResult {
        val config = source
        val map: IntKeyedMap = config.keyframes
        // The two spare slots leave room for key 0 and the duration without growing the list.
        val keys = IntArrayList(map.size + 2)
        val entries = MutableIntKeyedMap(map.size)
        val keyArray = map.keys
        val valueArray = map.values
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        // Walk the occupied slots of the open-addressing table, eight per metadata word
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var word = metadata[groupIndex]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // A group before lastIndex reads 8 slots, and the group at lastIndex reads 7.
                    // Example: at groupIndex 2 and lastIndex 3, -1 inverts to 0 and shifts to 0,
                    // giving 8. At equal indexes, 0 inverts to -1 and shifts to 1, giving 7. A
                    // 7-slot group ends the walk.
                    val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    var slot = 0
                    while (slot < slotsInGroup) {
                        // A low byte under 128 marks a slot that is read; the word moves on by 8
                        // bits after each slot.
                        if ((word and 0xffL) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            val key = keyArray[index]
                            val keyedValue = valueArray[index] as KeyedValue
                            keys.add(key)
                            entries.set(key, KeyframeEntry(request.mapper.invoke(keyedValue.value) as VectorValue, keyedValue.easing))
                        }
                        word = word shr 8
                        slot++
                    }
                    if (slotsInGroup != 8) {
                        break
                    }
                }
                if (groupIndex == lastIndex) {
                    break
                }
                groupIndex++
            }
        }
        // Key 0 always comes first
        if (!map.containsKey(0)) {
            // Key 0 goes to the front by copying the list one place right.
            val size = keys.size
            if (size < 0) {
                CollectionErrors.throwIndexOutOfBounds("Index must be between 0 and size")
                throw NullPointerException()
            }
            keys.ensureCapacity(size + 1)
            val content = keys.content
            val currentSize = keys.size
            if (currentSize != 0) {
                content.copyInto(content, 1, 0, currentSize)
            }
            content[0] = 0
            keys.size++
        }
        // Example: keys 300 and 100 with duration 500 become 0, 300, 100, 500, which sorts to 0,
        // 100, 300, 500.
        if (!map.containsKey(config.durationMillis)) {
            keys.add(config.durationMillis)
        }
        val sortedSize = keys.size
        if (sortedSize != 0) {
            val content = keys.content
            Arrays.sort(content, 0, sortedSize)
        }
        return KeyframesResult(
            keys, entries, config.durationMillis, config.delayMillis, InterpolationMode.defaultMode
        )
    }
}
