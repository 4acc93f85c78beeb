/*
 * Pairs a StorageTask with an int request id, both fixed at construction.
 */
package storage;

public final class TaskRef {
    public final StorageTask owner;
    public final int requestId;

    public TaskRef(StorageTask storageTask, int requestId) {
        this.requestId = requestId;
        this.owner = storageTask;
    }
}
