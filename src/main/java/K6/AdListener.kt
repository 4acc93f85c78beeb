package K6

/** What an ad's listener hears (shrunk name): shown requested (b), shown (c), impression (e), click (m), loaded (n), expired (o). */
interface AdListener {
    fun b(event: D4.AdShow)

    fun c(event: D4.AdShow, error: Ud.g_2?)

    fun e(event: L6.ImpressionEvent)

    fun m(event: L6.ClickEvent, error: j4.AdClickError?)

    fun n(event: g5.AdLoad, error: g5.AdLoadError?)

    fun o(event: L6.ExpireEvent)
}
