// Stand-in for AppsFlyer's Play licence-verification helper (com.appsflyer.lvl, which the served
// AppsFlyer SDK calls but no registry serves): like an unreachable licence server, it always
// refuses, so the SDK's licence check stays in force.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(e: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(IllegalStateException("Licence verification is not available"))
    }
}
