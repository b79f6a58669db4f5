package util

/** When the remote interstitial delay started counting (0 until the first chance to show one). */
object InterstitialTimer {
    @JvmField var startTime = 0L
}
