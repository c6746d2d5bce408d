package app.support

/**
 * sendSupportRequest builds textBody and posts it on viewModel.events.
 */
data class ContactSupport(@JvmField val textBody: String) : SupportAction()
