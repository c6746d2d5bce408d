package app.navigation;

import android.content.Context;

import app.feedback.FeedbackClose;
import app.feedback.FeedbackEmail;
import app.feedback.FeedbackEvent;
import app.share.ShareBack;
import app.share.ShareEmail;
import app.share.ShareEvent;
import app.support.BackSupportEvent;
import app.support.ContactSupport;
import app.support.SupportEvent;
import app.ui3.UiUtils;

import C8.c_2;

import i2.r_2;

import kotlin.Unit;

import Y8.h_2;

/**
 * kind picks the event type that emit accepts: 0 is support, 1 is feedback, and anything else is
 * share.
 */
public final class NavigationEffectCollector implements h_2 {
    public final int kind;
    public final Context context;
    public final r_2 navigator;

    /**
     * This constructor always sets kind 0, so it handles only support events.
     */
    public NavigationEffectCollector(Context context, r_2 navigator) {
        kind = 0;
        this.context = context;
        this.navigator = navigator;
    }

    // Each kind handles its own event type: either go back or send the event's text.
    @Override
    public final Object emit(Object value, c_2 continuation) {
        // value must be of the event type for kind, or the cast throws ClassCastException. A
        // subtype not listed throws z8.p.
        switch (kind) {
            case 0:
                SupportEvent supportEvent = (SupportEvent) value;
                if (supportEvent instanceof ContactSupport) {
                    UiUtils.sendSupportEmail(context, (
                            (ContactSupport) supportEvent).textBody);
                } else {
                    if (!(supportEvent instanceof BackSupportEvent)) {
                        throw new z8.p(0);
                    }
                    navigator.t();
                }
                return Unit.a;
            case 1:
                FeedbackEvent feedbackEvent = (FeedbackEvent) value;
                if (feedbackEvent instanceof FeedbackClose) {
                    navigator.t();
                } else {
                    if (!(feedbackEvent instanceof FeedbackEmail)) {
                        throw new z8.p(0);
                    }
                    UiUtils.sendSupportEmail(context, (
                            (FeedbackEmail) feedbackEvent).textBody);
                }
                return Unit.a;
            default:
                ShareEvent shareEvent = (ShareEvent) value;
                if (shareEvent instanceof ShareBack) {
                    navigator.t();
                } else {
                    if (!(shareEvent instanceof ShareEmail)) {
                        throw new z8.p(0);
                    }
                    UiUtils.sendSupportEmail(context, ((ShareEmail) shareEvent).textBody);
                }
                return Unit.a;
        }

    }

    /**
     * Takes the navigator before the context, the reverse of the other constructor's order.
     */
    public NavigationEffectCollector(r_2 navController, Context context, int i) {
        kind = i;
        navigator = navController;
        this.context = context;
    }
}
