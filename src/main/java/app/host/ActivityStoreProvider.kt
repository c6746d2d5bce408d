/*
 * Returns the activity's view-model factory for caseIndex 0, its store for 1, and its default
 * creation extras for any other index.
 */
package app.host

import com.norririx.selbevex.ui.MainActivity

class ActivityStoreProvider(
    private val activity: MainActivity, private val caseIndex: Int
) : Function0<Any?> {
   override fun invoke(): Any? {
      return when (caseIndex) {
         0 -> activity.defaultViewModelProviderFactory
         1 -> activity.viewModelStore
         else -> activity.defaultViewModelCreationExtras
      }
   }
}
