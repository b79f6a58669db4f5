package app.ads.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** What connection the device has now, from the system's connectivity service. */
object NetworkUtils {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    /** A network that reaches the internet is up. */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Same as isConnected: the backup needs the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean = isConnected(context)

    /** The active network is Wi-Fi. */
    @JvmStatic
    fun isOnWifi(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
