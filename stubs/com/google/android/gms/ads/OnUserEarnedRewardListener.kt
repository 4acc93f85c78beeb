// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener: the called member only.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
