// Stand-in for Google Mobile Ads' AdValue (com.google.android.gms.ads; its SDK needs Google's ad servers):
// a paid event's value in micros, its precision and currency.
package com.google.android.gms.ads

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)
