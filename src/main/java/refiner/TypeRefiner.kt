package refiner

/** Refines types for a module's view of them (kotlin-reflect's KotlinTypeRefiner); types refine themselves through it. */
interface TypeRefiner
