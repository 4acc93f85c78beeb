/*
 * Media3 data-source factory that serves one in-memory byte array; each new source reads whatever
 * array data holds at that moment.
 */
package audio.player;

import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSource;

public final class ByteArrayBuffer implements DataSource.Factory {
    public byte[] data;

    @Override
    public DataSource createDataSource() {
        return new ByteArrayDataSource(this.data);
    }
}
