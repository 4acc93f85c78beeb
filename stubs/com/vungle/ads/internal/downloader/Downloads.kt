// Stand-in for Vungle's asset downloader internals (shrunk names j_2, a_2); the ad SDK isn't rebuilt here.
package com.vungle.ads.internal.downloader

class j_2

class a_2
