package loaders

import androidx.media3.exoplayer.source.MediaSource.Factory as SourceFactory
import supply.FactorySupplier

/** Supplies a media source factory of the given class. */
class ClassFactorySupplier(@JvmField val factoryClass: Class<out SourceFactory>, @JvmField val kind: Int) : FactorySupplier
