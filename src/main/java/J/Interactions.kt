package J

/** Interactions (shrunk names): [n] and [d_2] begin one, [o_2], [e_2] and [m] end one. */
class n

class d_2

class o_2

class e_2

class m
