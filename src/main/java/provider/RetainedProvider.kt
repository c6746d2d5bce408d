package provider

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the creation extras of the activity that currently owns a retained component; the
 * activity sets them when it is created and clears them when it is destroyed.
 */
class RetainedProvider {
    var extras: CreationExtras? = null
}
