package app.host;

import com.norririx.selbevex.ui.MainActivity;

/**
 * Back handler that acts only the first time.
 */
public final class MainActivityBackListener implements e.b_2 {
    public final MainActivity activity;

    public MainActivityBackListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(c.o_2 context) {
        MainActivity activity = this.activity;
        // The flag is set before the component lookup, so later back events do nothing even if
        // that lookup throws.
        if (!activity.overlayDismissed) {
            activity.overlayDismissed = true;
            // Fails fast when the component is missing.
            ((ProviderComponent) activity.component()).getClass();
        }
    }
}
