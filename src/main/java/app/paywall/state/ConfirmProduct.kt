/*
 * Games event carrying the ListItem to confirm; as a plain class, equality is by identity.
 */
package app.paywall.state

import app.games.ListItem

class ConfirmProduct(
    val product: ListItem,
) : GamesEvent2()
