package app.auth.events

import app.flow.dispatch.ViewModelEventAdapter
import authevents.ForgetPassEvent
import authevents.ResetPassEvent
import authevents.SignUpEvent
import kotlin.jvm.functions.Function0

class EventFunction0(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int

) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 sends ResetPassEvent and 1 sends ForgetPassEvent; every other value, including
        // negatives, sends SignUpEvent.
        when (kind){
            0 -> {
                onEvent.invoke(ResetPassEvent)
            }

            1 -> {
                onEvent.invoke(ForgetPassEvent)
            }

            else -> {
                onEvent.invoke(SignUpEvent)
            }

        }
    }
}
