// Stand-in for InMobi's ad request status (com.inmobi.ads.InMobiAdRequestStatus); the ad SDK isn't rebuilt here.
package com.inmobi.ads

class InMobiAdRequestStatus
