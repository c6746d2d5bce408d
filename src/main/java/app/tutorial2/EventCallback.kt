/*
 * Implements a two-argument callback whose action is chosen by caseIndex, with bound holding the
 * target for that case. Case 0 stores a size-derived offset and an Offset in
 * TutorialScreens.positionCache under the bound pair. Case 3 writes a coordinate into a state map.
 * Cases 1 and 2 send the email and password as a login or reauthenticate event to the adapter, and
 * every other index sends them as a signup event. The casts are unchecked, so bound and both
 * arguments must have the types that the case expects.
 */
package app.tutorial2

import androidx.compose.ui.unit.IntOffset
import reauthui.ReauthenticateEvent.ReauthenticateRequest as PluginType
import signup.SignupEvent.SignupCredentials
import loginui.LoginEvent.LoginRequest
import androidx.compose.ui.unit.IntSize
import app.flow.dispatch.ViewModelEventAdapter
import app.game.ui2.LayoutCoordinate as Coordinate
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset

class EventCallback(
    @JvmField val bound: Any,
    @JvmField val caseIndex: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(a: Any?, b: Any?) {
        when (caseIndex) {
            0 -> {
                // Width becomes x and height becomes y, so IntSize(120, 40) is stored as
                // IntOffset(120, 40); a null size stays null.
                val size =
                    (a as IntSize?)?.let { IntOffset(it.width, it.height) }
                val intSize =
                    b as Offset?
                TutorialScreens.positionCache[bound as Pair<*, *>] =
                    size to intSize
            }

            1 -> {
                val email = a as String
                val password = b as String
                (bound as ViewModelEventAdapter).invoke(
                    LoginRequest(
                        email,
                        password
                    )
                )
            }

            2 -> {
                val email = a as String
                val password = b as String
                (bound as ViewModelEventAdapter).invoke(
                    PluginType(
                        email,
                        password
                    )
                )
            }

            3 -> {
                val index = a as Int
                val updated = b as Coordinate
                @Suppress("UNCHECKED_CAST")
                val coordinates = bound as SnapshotStateMap<Int, Coordinate>
                // Writing into the SnapshotStateMap lets Compose readers of that index recompose.
                coordinates[index] =
                    updated
            }

            else -> {
                val email = a as String
                val password = b as String
                (bound as ViewModelEventAdapter).invoke(
                    SignupCredentials(
                        email,
                        password
                    )
                )
            }
        }
    }
}
