// Left out of the build: the other branch of LogTask.run, the Facebook SDK's suggested-events
// click processing (library code merged into this class; the served SDK keeps it private).
import suggestions.ClickEventProcessor

            // Predicted click event
            else -> {
                ClickEventProcessor.process(file, message, FloatArray(0))
            }
