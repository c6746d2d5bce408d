package app.support

/**
 * sendSupportRequest builds textBody and posts it on viewModel.events.
 */
data class ContactSupport(val textBody: String) : SupportAction()
