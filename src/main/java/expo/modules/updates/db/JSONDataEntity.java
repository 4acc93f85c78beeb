/*
 * Room entity for one json_data row, built through its constructor with the row id left at 0.
 */
package expo.modules.updates.db;

import org.jetbrains.annotations.NotNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import java.util.Date;

/** A JSON value stored under a key for one scope (`json_data`): the extra params, the manifest filters. */
@Entity(tableName = "json_data", indices = {@Index("scope_key")})
public class JSONDataEntity {
    // The constructor leaves it at 0, so Room assigns the next id on insert.
    @PrimaryKey(autoGenerate = true) public long id;
    @NotNull public String key;
    @NotNull public String value;
    // Stored as epoch milliseconds through Converters; JSONDataDao orders by it to pick the newest
    // row.
    @ColumnInfo(name = "last_updated") @NotNull public Date lastUpdated;
    @ColumnInfo(name = "scope_key") @NotNull public String scopeKey;

    public JSONDataEntity(@NotNull String key, @NotNull String value, @NotNull Date lastUpdated, @NotNull String scopeKey) {
        this.key = key;
        this.value = value;
        this.lastUpdated = lastUpdated;
        this.scopeKey = scopeKey;
    }
}
