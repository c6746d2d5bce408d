package adhd.screens

/** What the ADHD loader does once its progress is complete: open the report. */
typealias CompletionAction = () -> Unit
