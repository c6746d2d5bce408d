/*
 * Games event carrying the chosen ListItem; as a plain class, it compares by identity.
 */
package app.paywall.state

import app.games.ListItem

class SelectProduct(
    val product: ListItem,
) : GamesEvent2()
