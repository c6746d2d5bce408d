package app.events

/**
 * The onboarding loader's end: its progress has reached the target (AppUtils.eventScreen hands it
 * on through EventDispatcher kind 1).
 */
object ItemClicked
