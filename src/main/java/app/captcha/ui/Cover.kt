/*
 * Wraps a nullable url; PaywallUiState holds it as its optional cover.
 */
package app.captcha.ui

public data class Cover(val url: String?)
