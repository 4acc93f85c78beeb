// Stand-in for an InMobi SDK internal class (shrunk name J2_2); the ad SDK isn't rebuilt here.
package com.inmobi.media

class J2_2
