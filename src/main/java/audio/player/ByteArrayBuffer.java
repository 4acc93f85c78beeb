package audio.player;

import datasource.ByteArrayDataSource;
import datasource.DataSource;
import datasource.DataSourceFactory;

public final class ByteArrayBuffer implements DataSourceFactory {
    public byte[] data;

    @Override
    public DataSource createDataSource() {
        // Each call makes a new source over whatever array is held at that moment.
        return new ByteArrayDataSource(this.data);
    }
}
