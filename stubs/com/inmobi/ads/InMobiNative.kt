// Stand-in for InMobi's native ad (com.inmobi.ads.InMobiNative); the ad SDK isn't rebuilt here.
package com.inmobi.ads

class InMobiNative
