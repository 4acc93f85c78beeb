/*
 * Reacts to a storage task's cancellation, or cancels a token, depending on variant. For a
 * download (0) or upload (1) task it logs the task location, converts the task's snapshot into a
 * WritableMap, sets its state to cancelled and posts a StorageEvent named state_changed, tagged
 * with the task's app name and id, on the shared EventBus. Any other variant cancels the
 * CancellationTokenSource held as target.
 */
package storage;

import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.firebase.storage.FileDownloadTaskSnapshot;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.UploadTaskSnapshot;
import com.google.firebase.storage.UploadTask;

import emitter.EventBus;

public final class CancelListener implements OnCanceledListener {
    // Selects download, upload or token cancellation handling.
    public final int variant;
    public final Object target;

    /**
     * The target's type must match variant: a StorageTask whose task is a download for 0 or an
     * upload for 1, and a CancellationTokenSource otherwise, or onCanceled fails on a cast.
     */
    public CancelListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCanceled() {
        switch (this.variant) {
            case 0:
                StorageTask storageTask = (StorageTask) this.target;
                Log.d("RNFBStorageDownload", "onCancelled " + storageTask.location.toString());
                EventBus eventBus = EventBus.instance;
                WritableMap downloadSnapshotMap = StorageTask.downloadSnapshotMap((FileDownloadTaskSnapshot) ((FileDownloadTask) storageTask.task).i());
                // The state key is written after the map is built, replacing any state value it
                // already held.
                downloadSnapshotMap.putString("state", "cancelled");
                String str = storageTask.appName;
                int taskId = storageTask.taskId;
                // StorageEvent takes eventName before appName, so here eventName is state_changed
                // and appName is the task's app name.
                eventBus.post(new StorageEvent(downloadSnapshotMap, "state_changed", str, taskId));
                return;
            case 1:
                StorageTask storageTask2 = (StorageTask) this.target;
                Log.d("RNFBStorageUpload", "onCancelled " + storageTask2.location.toString());
                EventBus eventBus2 = EventBus.instance;
                WritableMap uploadSnapshotMap = StorageTask.uploadSnapshotMap((UploadTaskSnapshot) ((UploadTask) storageTask2.task).i());
                uploadSnapshotMap.putString("state", "cancelled");
                String str2 = storageTask2.appName;
                int taskId2 = storageTask2.taskId;
                eventBus2.post(new StorageEvent(uploadSnapshotMap, "state_changed", str2, taskId2));
                return;
            default:
                ((CancellationTokenSource) this.target).cancel();
                return;
        }
    }
}
