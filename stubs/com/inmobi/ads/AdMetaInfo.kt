// Stand-in for InMobi's ad meta info (com.inmobi.ads.AdMetaInfo); the ad SDK isn't rebuilt here.
package com.inmobi.ads

class AdMetaInfo
