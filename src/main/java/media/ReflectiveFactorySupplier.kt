package media

import androidx.media3.exoplayer.source.MediaSource.Factory as SourceFactory
import datasource.DataSourceProvider
import supply.FactorySupplier

/** Supplies a media source factory of the given class, made by reflection. */
class ReflectiveFactorySupplier(
    @JvmField val factoryClass: Class<out SourceFactory>,
    @JvmField val dataSourceProvider: DataSourceProvider,
    @JvmField val kind: Int
) : FactorySupplier
