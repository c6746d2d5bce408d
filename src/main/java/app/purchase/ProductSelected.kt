/*
 * Internal event that wraps one ListItem as the selected product.
 */
package app.purchase

import app.games.ListItem

internal class ProductSelected(val product: ListItem) : TestsEvent2()
