/*
 * Room type converters for the updates database. Each pair maps a field type to a stored column
 * type and back. Every pair except the status pair passes null through as null.
 */
package expo.modules.updates.db;

import android.net.Uri;
import androidx.room.TypeConverter;
import entity.UpdateStatus;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/** How the updates database stores the entities' field types. */
public class Converters {
    @TypeConverter
    public static Long dateToLong(Date date) {
        // Stored as milliseconds since the epoch; a Date 1000 ms after the epoch is stored as
        // 1000.
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date longToDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static byte[] uuidToBytes(UUID uuid) {
        if (uuid == null) return null;
        // Stored as 16 big-endian bytes, high half first. For example,
        // 00000000-0000-0001-0000-000000000002 becomes seven zero bytes, 0x01, seven zero bytes,
        // then 0x02.
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    @TypeConverter
    public static UUID bytesToUuid(byte[] bytes) {
        if (bytes == null) return null;
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Reads the two longs back in the same order. Fewer than 16 bytes throws
        // BufferUnderflowException, and any bytes beyond 16 are ignored.
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    @TypeConverter
    public static String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    @TypeConverter
    public static Uri stringToUri(String value) {
        return value == null ? null : Uri.parse(value);
    }

    @TypeConverter
    public static String jsonToString(JSONObject json) {
        return json == null ? null : json.toString();
    }

    @TypeConverter
    public static JSONObject stringToJson(String value) {
        if (value == null) return null;
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            // Malformed stored JSON surfaces as an unchecked IllegalArgumentException wrapping the
            // JSONException, both here and through stringToMap.
            throw new IllegalArgumentException(e);
        }
    }

    @TypeConverter
    public static String mapToString(Map<String, String> map) {
        return map == null ? null : new JSONObject(map).toString();
    }

    @TypeConverter
    public static Map<String, String> stringToMap(String value) {
        JSONObject json = stringToJson(value);
        if (json == null) return null;
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns non-string values into text; for example, {"n":5} gives n mapped to
            // "5".
            map.put(key, json.optString(key));
        }
        return map;
    }

    @TypeConverter
    public static int statusToInt(UpdateStatus status) {
        // Stored by ordinal, so reordering or inserting UpdateStatus constants changes what
        // existing rows mean. A null status throws NullPointerException.
        return status.ordinal();
    }

    @TypeConverter
    public static UpdateStatus intToStatus(int value) {
        // An int outside the enum's range throws ArrayIndexOutOfBoundsException.
        return UpdateStatus.values()[value];
    }
}
