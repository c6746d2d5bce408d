package app.settings2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account settings screen's route (its decompiled Java form is AccountSettings.java). */
@Serializable
@SerialName("com.norririx.selbevex.accountsettings.navigation.AccountSettings")
object AccountSettings {
    override fun equals(other: Any?) = other is AccountSettings

    override fun hashCode() = -1325600295

    override fun toString() = "AccountSettings"
}
