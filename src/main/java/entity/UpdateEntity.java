/*
 * Maps one stored update to a Room row, with its identity, commit time, runtime version, scope,
 * manifest, fetch details and launch bookkeeping. Deleting the asset row it references deletes the
 * update too (cascade). The unique index allows at most one update for each pair of scope key and
 * commit time.
 */
package entity;

import android.net.Uri;
import org.jetbrains.annotations.NotNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import assets.AssetEntity;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/** A stored update: one row of the updates database's `updates` table. */
@Entity(
    tableName = "updates",
    foreignKeys = @ForeignKey(entity = AssetEntity.class, parentColumns = "id", childColumns = "launch_asset_id", onDelete = ForeignKey.CASCADE),
    indices = {@Index("launch_asset_id"), @Index(value = {"scope_key", "commit_time"}, unique = true)})
public class UpdateEntity {
    @PrimaryKey @NotNull public UUID id;
    @ColumnInfo(name = "commit_time") @NotNull public Date commitTime;
    @ColumnInfo(name = "runtime_version") @NotNull public String runtimeVersion;
    @ColumnInfo(name = "scope_key") @NotNull public String scopeKey;
    @NotNull public JSONObject manifest;
    /** The update URL and request headers it was fetched with; null for the embedded update. */
    public Uri url;
    @ColumnInfo(name = "headers") public Map<String, String> requestHeaders;
    @ColumnInfo(name = "launch_asset_id") public Long launchAssetId;
    // New rows start as PENDING unless the caller changes the status.
    @NotNull public UpdateStatus status = UpdateStatus.PENDING;
    public boolean keep;
    @ColumnInfo(name = "last_accessed") @NotNull public Date lastAccessed;
    // The column default of 0 applies only to rows inserted without this value. The Java field
    // also starts at 0.
    @ColumnInfo(name = "successful_launch_count", defaultValue = "0") public int successfulLaunchCount;
    @ColumnInfo(name = "failed_launch_count", defaultValue = "0") public int failedLaunchCount;

    // Leaves status, keep, the launch asset and both launch counts at their defaults. Only
    // lastAccessed is set, to the time of construction.
    public UpdateEntity(@NotNull UUID id, @NotNull Date commitTime, @NotNull String runtimeVersion, @NotNull String scopeKey,
                        @NotNull JSONObject manifest, Uri url, Map<String, String> requestHeaders) {
        this.id = id;
        this.commitTime = commitTime;
        this.runtimeVersion = runtimeVersion;
        this.scopeKey = scopeKey;
        this.manifest = manifest;
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.lastAccessed = new Date();
    }
}
