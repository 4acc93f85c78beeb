package clicks

/** A view's click bound to an action (a composeui.ClickAction) that ClickDispatcher's default kind runs. */
class ClickBinding(val action: Any)
