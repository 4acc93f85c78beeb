package app.ads.errors

/**
 * An error the ad SDK reports: its [code] ("CB_300"), the code's [name], a short [title] of what
 * failed, the [message], what to do about it ([resolution]) and the [throwable] behind it, if any.
 */
abstract class AdError(
    val code: String,
    val name: String,
    val title: String,
    val message: String,
    val resolution: String,
    val throwable: Throwable?,
)

/** SDK set-up (initialization) failures. */
abstract class SdkError(
    code: String, name: String, title: String, message: String, resolution: String, throwable: Throwable?,
) : AdError(code, name, title, message, resolution, throwable)

/** Ad load failures. */
abstract class AdLoadError(
    code: String, name: String, title: String, message: String, resolution: String, throwable: Throwable?,
) : AdError(code, name, title, message, resolution, throwable)

/** Ad show failures. */
abstract class AdShowError(
    code: String, name: String, title: String, message: String, resolution: String, throwable: Throwable?,
) : AdError(code, name, title, message, resolution, throwable)

/** Ad rendering and click failures. */
abstract class AdRenderError(
    code: String, name: String, title: String, message: String, resolution: String, throwable: Throwable?,
) : AdError(code, name, title, message, resolution, throwable)
