/*
 * Keeps the assets table and the links between updates and assets, and prunes assets that no kept
 * update needs. deleteUnusedAssets runs the package-private mark, unmark, load and delete queries
 * inside one transaction on the database given to the constructor.
 */
package expo.modules.updates.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import assets.AssetEntity;
import java.util.List;
import java.util.UUID;

/** Reads and writes the `assets` table and which update uses which asset. */
@Dao
public abstract class AssetDao {
    /** The database, for the transaction a read-and-delete runs in. */
    public final RoomDatabase database;

    public AssetDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Under IGNORE, a conflicting asset is skipped and Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertAsset(AssetEntity asset);

    /**
     * A pair already present under the composite primary key is skipped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertUpdateAsset(UpdateAssetEntity updateAsset);

    @Query("SELECT * FROM assets WHERE `key` = :key LIMIT 1")
    public abstract AssetEntity loadAssetWithKey(String key);

    @Query("SELECT assets.* FROM assets INNER JOIN updates_assets ON updates_assets.asset_id = assets.id WHERE updates_assets.update_id = :updateId")
    public abstract List<AssetEntity> loadAssetsForUpdate(UUID updateId);

    @Query("UPDATE updates SET launch_asset_id = :assetId WHERE id = :updateId")
    public abstract void setUpdateLaunchAsset(long assetId, UUID updateId);

    @Query("UPDATE assets SET marked_for_deletion = 1")
    abstract void markAllAssetsForDeletion();

    /**
     * Kept updates are those whose keep column is nonzero; the assets linked to them are spared.
     */
    @Query("UPDATE assets SET marked_for_deletion = 0 WHERE id IN (SELECT asset_id FROM updates_assets INNER JOIN updates ON updates_assets.update_id = updates.id WHERE updates.keep)")
    abstract void unmarkUsedAssets();

    /**
     * Also spares each kept update's launch asset through launch_asset_id, whether or not it is
     * linked in updates_assets.
     */
    @Query("UPDATE assets SET marked_for_deletion = 0 WHERE id IN (SELECT launch_asset_id FROM updates WHERE updates.keep)")
    abstract void unmarkUsedLaunchAssets();

    @Query("SELECT * FROM assets WHERE marked_for_deletion = 1")
    abstract List<AssetEntity> loadMarkedAssets();

    @Query("DELETE FROM assets WHERE marked_for_deletion = 1")
    abstract void deleteMarkedAssets();

    /** Deletes the rows of the assets no kept update uses and returns them, so their files can go too. */
    public List<AssetEntity> deleteUnusedAssets() {
        // Inside runInTransaction, a failure in any step rolls back every step.
        return database.runInTransaction(() -> {
            markAllAssetsForDeletion();
            unmarkUsedAssets();
            unmarkUsedLaunchAssets();
            // Loaded before the delete, because the rows are gone afterwards. For example, with
            // three assets of which two are linked to kept updates, the third is returned and
            // deleted.
            List<AssetEntity> unused = loadMarkedAssets();
            deleteMarkedAssets();
            return unused;
        });
    }
}
