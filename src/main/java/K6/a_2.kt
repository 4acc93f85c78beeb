package K6

/** What an ad's listener hears (shrunk name): shown requested (b), shown (c), impression (e), click (m), loaded (n), expired (o). */
interface a_2 {
    fun b(event: D4.a_2)

    fun c(event: D4.a_2, error: Ud.g_2?)

    fun e(event: L6.c0_2)

    fun m(event: L6.a0_2, error: j4.AdClickError?)

    fun n(event: g5.AdLoad, error: g5.AdLoadError?)

    fun o(event: L6.b0_2)
}
