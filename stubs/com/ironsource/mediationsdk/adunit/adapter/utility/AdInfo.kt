// Stand-in for ironSource's ad info; the ad SDK isn't rebuilt here.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
