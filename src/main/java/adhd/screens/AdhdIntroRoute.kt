package adhd.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the ADHD test intro. */
@Serializable
@SerialName("com.norririx.selbevex.adhd.navigation.Intro")
data object AdhdIntroRoute
