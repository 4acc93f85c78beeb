package Tc

/** A callback type the shared handler is registered as (shrunk name); its calls go through the other interfaces. */
interface b_2
