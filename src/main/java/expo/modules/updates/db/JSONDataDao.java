/*
 * Stores JSON strings by key and scope. setJSONStringForKey swaps the rows inside one transaction,
 * so after each call the key and scope hold at most the one row it wrote.
 */
package expo.modules.updates.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import java.util.Date;

/** The JSON values kept per key and scope (`json_data`). */
@Dao
public abstract class JSONDataDao {
    private final RoomDatabase database;

    public JSONDataDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * When several rows exist, the newest by last_updated wins; null when none match.
     */
    @Query("SELECT * FROM json_data WHERE `key` = :key AND scope_key = :scopeKey ORDER BY last_updated DESC LIMIT 1")
    public abstract JSONDataEntity loadJSONDataForKey(String key, String scopeKey);

    @Insert
    abstract void insertJSONData(JSONDataEntity data);

    @Query("DELETE FROM json_data WHERE `key` = :key AND scope_key = :scopeKey")
    abstract void deleteJSONDataForKey(String key, String scopeKey);

    /** Replaces the value under key; a null value removes it. */
    public void setJSONStringForKey(String key, String value, String scopeKey) {
        // The delete and the insert commit together, so if the insert fails the old value stays.
        database.runInTransaction(() -> {
            deleteJSONDataForKey(key, scopeKey);
            if (value != null) insertJSONData(new JSONDataEntity(key, value, new Date(), scopeKey));
        });
    }
}
