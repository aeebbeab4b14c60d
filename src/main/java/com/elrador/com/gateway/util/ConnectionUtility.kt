package com.elrador.com.gateway.util

import android.content.Context
import android.net.ConnectivityManager

object ConnectionUtility {
    /**
     * Checking the availability of network
     *
     * @param context The context.
     * @return True if network is available, false otherwise.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or missing service yields false rather than throwing.
        val connectivityManager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager?)
        val activeNetwork = connectivityManager?.activeNetworkInfo
        // Compared with true so a null network counts as unavailable.
        return activeNetwork?.isConnected == true
    }
}
