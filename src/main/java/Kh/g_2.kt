package Kh

/** Gives analytics events to a breadcrumb handler (shrunk name). */
interface g_2 {
    fun e(receiver: Vc.t_2?)
}
