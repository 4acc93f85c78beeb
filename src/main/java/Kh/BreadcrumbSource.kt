package Kh

/** Gives analytics events to a breadcrumb handler (shrunk name). */
interface BreadcrumbSource {
    fun e(receiver: Vc.BreadcrumbHandler?)
}
