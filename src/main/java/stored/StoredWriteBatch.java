/*
 * Holds one stored batch of local writes. Base writes and writes are kept as the given lists and
 * read by count and index. An index outside 0 to count minus one throws IndexOutOfBoundsException;
 * for two writes, getWrites(1) is the last.
 */
package stored;

import com.google.protobuf.Timestamp;
import java.util.List;
import protos.WriteProto;

/** A stored batch of local writes: its id, time, base writes and writes. */
public final class StoredWriteBatch {
    private final int batchId;
    private final Timestamp localWriteTime;
    private final List<WriteProto> baseWrites;
    private final List<WriteProto> writes;

    public StoredWriteBatch(int batchId, Timestamp localWriteTime, List<WriteProto> baseWrites, List<WriteProto> writes) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseWrites = baseWrites;
        this.writes = writes;
    }

    public int getBatchId() { return batchId; }
    public Timestamp getLocalWriteTime() { return localWriteTime; }
    public int getBaseWritesCount() { return baseWrites.size(); }
    public WriteProto getBaseWrites(int index) { return baseWrites.get(index); }
    public int getWritesCount() { return writes.size(); }
    public WriteProto getWrites(int index) { return writes.get(index); }
}
