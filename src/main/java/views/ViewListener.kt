package views

/** What a module host reports its view to (ModuleHost.setViewListener); no member is called. */
interface ViewListener
