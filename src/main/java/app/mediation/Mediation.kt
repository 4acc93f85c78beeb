package app.mediation

/** The mediation an ad came through: the SDK's [ads.MediationInfo] (name, library and adapter versions). */
typealias Mediation = ads.MediationInfo
