package tickets

/** A module host's ticket (ModuleHost.getTicket); nothing in the code reads its content. */
class Ticket
