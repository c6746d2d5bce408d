package app.ui

/**
 * Receiver of the first and last name form: back, and the typed names on submit.
 */
interface EventActionFunction {
    fun onBack()

    fun onSubmit(firstName: String, lastName: String)
}
