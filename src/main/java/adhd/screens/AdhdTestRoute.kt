package adhd.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the ADHD test. */
@Serializable
@SerialName("com.norririx.selbevex.adhd.navigation.Adhd")
data object AdhdTestRoute
