/*
 * Turns a three-string callback into one ChangePasswordRequest, passing the strings in order as
 * current, new and confirm passwords.
 */
package app.auth.events

import changepasswordui.ChangePasswordEvent.ChangePasswordRequest as PassEvent

class ThreePassEventAdapter(
    private val onEvent: (Any?) -> Unit,
) : Function3<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String) {
        this.onEvent(
            PassEvent(
                current = p1,
                newPassword = p2,
                confirm = p3
            )
        )
    }
}
