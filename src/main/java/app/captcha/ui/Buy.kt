/*
 * A paywall event that carries an Activity to whoever handles it.
 */
package app.captcha.ui

import android.app.Activity

public data class Buy(public val activity: Activity) : PaywallEvent()
