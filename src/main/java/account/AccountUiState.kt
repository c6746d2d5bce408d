package account

import errors.ErrorInfo

/**
 * Account settings screen state. email is null for a guest (anonymous) account.
 */
data class AccountUiState(
    val loading: Boolean,
    val isAnonymous: Boolean,
    val oldUserId: String?,
    val email: String?,
    val error: ErrorInfo?,
    val showLogoutPopup: Boolean,
    val showDeletePopup: Boolean,
    val showDeleteDialog: Boolean,
)
