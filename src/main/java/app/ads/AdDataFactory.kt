package app.ads

import app.compose.lambda.AdDescriptor

/** Builds a [VideoAdBundle] from its parts. */
internal val AdDataFactory: (
  VideoAdData,
  VideoLayout,
  AdDescriptor,
  AdSettings?
) -> VideoAdBundle =
  { videoAdData, videoLayout, adDescriptor, adSettings ->
    VideoAdBundle(
      videoAdData,
      videoLayout,
      adSettings = adSettings,
      adDescriptor = adDescriptor
    )
  }
