/*
 * Flow collector that turns one-off screen events into navigation or email: a back event pops the
 * NavController back stack, and an email event hands the event's textBody to
 * UiUtils.sendSupportEmail with the stored Context. The kind field, fixed at construction, chooses
 * which of three event families emit expects, and the two-argument constructor always picks the
 * support family.
 */
package app.navigation;

import android.content.Context;

import app.feedback.FeedbackClose;
import app.feedback.FeedbackEmail;
import app.feedback.FeedbackEvent;
import app.share.ShareBack;
import app.share.ShareEmail;
import app.share.ShareEvent;
import app.support.ContactSupport;
import app.support.SupportAction;
import app.ui3.UiUtils;

import kotlin.coroutines.Continuation;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationEffectCollector implements FlowCollector {
    /**
     * 0 expects SupportAction, 1 expects FeedbackEvent, and any other value expects ShareEvent.
     */
    public final int kind;
    public final Context context;
    public final NavController navigator;

    public NavigationEffectCollector(Context context, NavController navigator) {
        kind = 0;
        this.context = context;
        this.navigator = navigator;
    }

    // Each kind handles its own event type: either go back or send the event's text.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // value must be of the event type for kind, or the cast throws ClassCastException. A
        // subtype not listed throws NoWhenBranchMatchedException.
        switch (kind) {
            case 0:
                SupportAction supportEvent = (SupportAction) value;
                if (supportEvent instanceof ContactSupport) {
                    UiUtils.sendSupportEmail(context, (
                            (ContactSupport) supportEvent).textBody);
                } else {
                    if (!(supportEvent instanceof SupportAction.Back)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The boolean from popBackStack is ignored, so a back event with nothing to
                    // pop has no visible effect.
                    navigator.popBackStack();
                }
                // emit finishes without suspending, and it never reads the continuation.
                return Unit.INSTANCE;
            case 1:
                FeedbackEvent feedbackEvent = (FeedbackEvent) value;
                if (feedbackEvent instanceof FeedbackClose) {
                    navigator.popBackStack();
                } else {
                    if (!(feedbackEvent instanceof FeedbackEmail)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    UiUtils.sendSupportEmail(context, (
                            (FeedbackEmail) feedbackEvent).textBody);
                }
                return Unit.INSTANCE;
            // Reached for every kind other than 0 and 1, negative values included.
            default:
                ShareEvent shareEvent = (ShareEvent) value;
                if (shareEvent instanceof ShareBack) {
                    navigator.popBackStack();
                } else {
                    if (!(shareEvent instanceof ShareEmail)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    UiUtils.sendSupportEmail(context, ((ShareEmail) shareEvent).textBody);
                }
                return Unit.INSTANCE;
        }

    }

    /**
     * Takes the NavController before the Context, the reverse of the other constructor, and stores
     * kind as given.
     */
    public NavigationEffectCollector(NavController navController, Context context, int i) {
        kind = i;
        navigator = navController;
        this.context = context;
    }
}
