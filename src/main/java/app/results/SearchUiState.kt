/*
 * Wraps a list of scored results, printed under the label UiState.
 */
package app.results

data class SearchUiState(val results: List<ScoredResult>) {
    override fun toString(): String = "UiState(results=$results)"
}
