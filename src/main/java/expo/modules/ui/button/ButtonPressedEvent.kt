package expo.modules.ui.button

/**
 * Event a button sends when pressed; it carries no fields (ButtonEventsHolder describes it).
 */
open class ButtonPressedEvent
