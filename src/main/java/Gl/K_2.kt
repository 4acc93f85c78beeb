package Gl

/** What an ad renderable waits for before it loads (shrunk name); no job makes one yet. */
class K_2
