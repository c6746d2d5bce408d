/*
 * Page event that carries the selected navigation target.
 */
package app.selbevex.ui

class PageSelectedEvent(val page: NavigationTarget) : PageEvent {
}
