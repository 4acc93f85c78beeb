// Stand-in for the Google Mobile Ads SDK's RewardItem (the reward a user earned).
package com.google.android.gms.ads.rewarded

interface RewardItem
