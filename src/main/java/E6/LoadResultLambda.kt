package E6

/** Hands the load job [job] its [result] (shrunk constructor of b_2's kind 1). */
fun b_2(job: BitmapLoadingJob, result: BitmapLoadingResult, continuation: Any?, kind: Int): Function2<Any?, Any?, Any?> = { _, _ ->
    job.result = result
    Unit
}
