package adhd.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The ADHD loader, with the total score of the answers (20 to 100). */
@Serializable
@SerialName("com.norririx.selbevex.adhd.navigation.Loader")
data class LoaderRoute(val result: Long)

/** The ADHD report, with the total score of the answers. */
@Serializable
@SerialName("com.norririx.selbevex.adhd.navigation.Report")
data class ReportRoute(val result: Long)
