package app.providers

import app.ads.AppComponents

/** Builds [AppComponents]' HTTP client (kind 1) or OM tracker (kind 2) provider's value. */
class ComponentProviderLambda(val first: Any, val second: Any, val owner: AppComponents, val third: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 1) okhttp3.OkHttpClient() else null
}
