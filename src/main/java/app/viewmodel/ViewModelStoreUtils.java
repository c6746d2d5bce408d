/*
 * Reads a b0_2 from the composer under the z key and, only when that is null, derives one with
 * O_2.g from the View read under AndroidCompositionLocals_androidKt.f.
 */
package app.viewmodel;

import R.U_2;
import R.m_2;
import R.q_2;
import R.z;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.O_2;
import androidx.lifecycle.b0_2;

public abstract class ViewModelStoreUtils {
    public static final z localViewModelStoreOwner =
            new z(U_2.f, CellPool.a);

    // Falls back to the owner attached to the current view when none is provided.
    public static b0_2 getViewModelStoreOwner(m_2 composer) {
        q_2 currentComposer = (q_2) composer;
        // Each V call is paired with a q(false): the inner one closes the null branch, and the
        // last one closes this outer call on both paths.
        currentComposer.V(-584162872);

        b0_2 viewModelStoreOwner = (b0_2) currentComposer.k(localViewModelStoreOwner);
        if (viewModelStoreOwner == null) {
            currentComposer.V(1382572291);
            viewModelStoreOwner = O_2.g((View) currentComposer.k(AndroidCompositionLocals_androidKt.f));
            currentComposer.q(false);
        }
        currentComposer.q(false);
        return viewModelStoreOwner;
    }
}
