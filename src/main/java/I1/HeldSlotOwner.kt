package I1

/** A held-slot owner. */
class HeldSlotOwner
