package windows

/** What reads window insets (the owner of getWindowInsetsBounds). */
interface InsetsHost
