/*
 * Room entity linking one update to one asset; the composite primary key stores each pair only
 * once.
 */
package expo.modules.updates.db;

import org.jetbrains.annotations.NotNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import assets.AssetEntity;
import entity.UpdateEntity;
import java.util.UUID;

/** Which assets an update uses (`updates_assets`). */
@Entity(
    tableName = "updates_assets",
    primaryKeys = {"update_id", "asset_id"},
    foreignKeys = {
        @ForeignKey(entity = UpdateEntity.class, parentColumns = "id", childColumns = "update_id", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = AssetEntity.class, parentColumns = "id", childColumns = "asset_id", onDelete = ForeignKey.CASCADE)},
    indices = {@Index("asset_id")})
public class UpdateAssetEntity {
    // Stored as 16 bytes through Converters.uuidToBytes. Deleting the referenced update or asset
    // deletes this row by cascade.
    @ColumnInfo(name = "update_id") @NotNull public UUID updateId;
    // asset_id has its own index because the primary key's index starts with update_id and so
    // doesn't serve lookups by asset.
    @ColumnInfo(name = "asset_id") public long assetId;

    public UpdateAssetEntity(@NotNull UUID updateId, long assetId) {
        this.updateId = updateId;
        this.assetId = assetId;
    }
}
