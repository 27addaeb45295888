// Stand-in for the ad mediation's bidding loader: the Kuaishou ad it won with and its price.
package common

import ksad.KsBidAd

class BidAdLoader(val ksAd: KsBidAd, private val cpm: Double) {
    fun getCpm() = cpm
}
