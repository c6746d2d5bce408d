/*
 * On context availability, the first call sets the activity's overlayDismissed flag and casts its
 * generated component to ActivityComponentImpl; any later call finds the flag set and does
 * nothing.
 */
package app.host;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norririx.selbevex.ui.MainActivity;

import component.ActivityComponentImpl;

public final class MainActivityBackListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityBackListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        // The flag is set before the cast, so the cast runs at most once while overlayDismissed
        // stays true.
        if (!activity.overlayDismissed) {
            activity.overlayDismissed = true;
            // Fails fast when the component is missing.
            ((ActivityComponentImpl) activity.generatedComponent()).getClass();
        }
    }
}
