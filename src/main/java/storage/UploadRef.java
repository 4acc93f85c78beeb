/*
 * Pairs a StorageTask with an int variant, both fixed at construction.
 */
package storage;

public final class UploadRef {
    public final int variant;
    public final StorageTask owner;

    public UploadRef(StorageTask storageTask, int variant) {
        this.variant = variant;
        this.owner = storageTask;
    }
}
