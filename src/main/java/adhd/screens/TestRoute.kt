package adhd.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the ADHD test questions. */
@Serializable
@SerialName("com.norririx.selbevex.adhd.navigation.Test")
data object TestRoute
