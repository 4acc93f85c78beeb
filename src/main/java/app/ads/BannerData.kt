package app.ads

/** Banner details of an [AppRequest]. Nothing reads them yet. */
class BannerData
