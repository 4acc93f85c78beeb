package app.common

/** A view event JS listens to (Expo's view event dispatcher): its name, as in the view's Events. */
class ActionHandler(val name: String)
