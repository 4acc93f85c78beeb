package expo.modules.ui

/**
 * Event a chip sends when pressed; it carries no fields (ChipPressedEventInfo describes it).
 */
open class ChipPressedEvent
