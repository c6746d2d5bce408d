/*
 * Holds the selected page and a new-user flag; toString prints only the page.
 */
package app.selbevex.ui

data class UiState2(val selectedPage: NavigationTarget, val isNewUser: Boolean = false) {
    override fun toString(): String {
        return "UiState(selectedPage=" + selectedPage + ")"
    }
}
