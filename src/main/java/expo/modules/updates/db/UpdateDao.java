/*
 * Room DAO over the updates table; Room generates each method from its annotation or query.
 */
package expo.modules.updates.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import entity.UpdateEntity;
import java.util.List;
import java.util.UUID;

/** Reads and writes the `updates` table. */
@Dao
public abstract class UpdateDao {
    /**
     * The default conflict strategy aborts, so inserting an id that is already present throws.
     */
    @Insert
    public abstract void insertUpdate(UpdateEntity update);

    @Update
    public abstract void updateUpdate(UpdateEntity update);

    @Query("SELECT * FROM updates")
    public abstract List<UpdateEntity> loadAllUpdates();

    @Query("SELECT * FROM updates WHERE scope_key = :scopeKey")
    public abstract List<UpdateEntity> loadAllUpdatesForScope(String scopeKey);

    /**
     * The UUID is compared as its 16 stored bytes; the result is null when no row matches.
     */
    @Query("SELECT * FROM updates WHERE id = :id")
    public abstract UpdateEntity loadUpdateWithId(UUID id);

    /**
     * Rows are matched by primary key, and their updates_assets links are deleted by cascade.
     */
    @Delete
    public abstract void deleteUpdates(List<UpdateEntity> updates);
}
