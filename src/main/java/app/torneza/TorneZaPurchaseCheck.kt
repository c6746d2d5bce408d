/*
 * Suspends while the test repository clears the additional data for iq-test.
 */
package app.torneza

import com.norririx.selbevex.test.iq.TorneZaViewModel

public class TorneZaPurchaseCheck(
    private val viewModel: TorneZaViewModel,
) {
    public suspend fun check() =
        viewModel.testRepository.clearAdditionalData("iq-test")
}
