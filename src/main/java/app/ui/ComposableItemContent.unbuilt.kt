package app.ui

// Kind 3 of ComposableItemContent.invoke, merged into the class:
//
            3 -> {
                val index = arg as Int
                val item = (items as ArrayList<*>)[index] as Pair<*, *>
                @Suppress("UNCHECKED_CAST") val onClick = state as (Any?) -> Unit
                ThreeOptionRow(item, onClick, composer, 0)
            }
