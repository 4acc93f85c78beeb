package assets;

import android.net.Uri;
import org.jetbrains.annotations.NotNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import java.util.Date;
import org.json.JSONObject;

/** A file of an update (its launch bundle or an image, font ...): one row of the `assets` table. */
@Entity(tableName = "assets", indices = {@Index(value = {"key"}, unique = true)})
public class AssetEntity {
    @PrimaryKey(autoGenerate = true) public long id;
    public Uri url;
    public String key;
    public JSONObject headers;
    @NotNull public String type;
    public JSONObject metadata;
    @ColumnInfo(name = "download_time") public Date downloadTime;
    /** The file's path under the updates directory. */
    @ColumnInfo(name = "relative_path") public String relativePath;
    /** SHA-256 of the file's bytes. */
    public byte[] hash;
    @ColumnInfo(name = "hash_type") public int hashType;
    @ColumnInfo(name = "marked_for_deletion") public boolean markedForDeletion;
    @Ignore public boolean isLaunchAsset;

    public AssetEntity(String key, @NotNull String type) {
        this.key = key;
        this.type = type;
    }
}
