package supply

/** Supplies a media source factory. */
interface FactorySupplier
