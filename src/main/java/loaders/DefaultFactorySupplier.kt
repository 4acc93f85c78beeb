package loaders

import datasource.DataSourceProvider
import supply.FactorySupplier

/** Supplies the default media source factory. */
class DefaultFactorySupplier(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val dataSourceProvider: DataSourceProvider) : FactorySupplier
