package endpoints

/** The ad server's endpoints, as [app.ads.EndpointRepository] lists them. */
typealias Endpoint = app.ads.EndpointRepository.Endpoint
