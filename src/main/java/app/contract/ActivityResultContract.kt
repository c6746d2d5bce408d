/*
 * Contract shape: subclasses build an Intent from input and parse a result code and Intent;
 * getSynchronousResult returns null unless overridden.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.core.view.c_2

abstract class ActivityResultContract {

    abstract fun createIntent(context: Context, input: Any): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    public open fun getSynchronousResult(
        context: Context,
        input: Any?
    ): c_2? = null
}
