/*
 * Collects purchase events and turns each one into navigation on the given NavController.
 * OpenProduct opens the matching game's own destination. OpenPaywall and OpenUnlockAll both open
 * the three-price paywall, with different placements and analytics names. Games are looked up by
 * product id in GameCatalog, and an id with no match is handled without throwing. emit never
 * suspends and always returns Unit.
 */
package app.tests;

import androidx.navigation.NavController;
import app.games.GameCatalog;
import app.games.GameInfo;
import app.purchase.OpenPaywall;
import app.purchase.OpenProduct;
import app.purchase.OpenUnlockAll;
import app.purchase.PurchaseEvent;

import com.norririx.selbevex.data.model.PaywallPlacement;
import com.norririx.selbevex.onboarding.navigation.OnboardingNavGraphKt;
import com.norririx.selbevex.onboarding.navigation.Paywall;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PaywallEventCollector implements FlowCollector {

    public final NavController navController;

    public PaywallEventCollector(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PurchaseEvent event = (PurchaseEvent) value;
        // Product events are handled in the else branch at the end. A product id with no game does
        // nothing.
        boolean isProduct = event instanceof OpenProduct;
        NavController navController = this.navController;
        if (!isProduct) {
            boolean isPaywall = event instanceof OpenPaywall;
            String str = "";
            if (isPaywall) {
                ArrayList arrayList = GameCatalog.games;
                // With no matching game, PaywallPlacement.Companion.from receives null and the
                // analytics name is the empty string. Otherwise it receives the name of the game's
                // type.
                GameInfo game = GameCatalog.INSTANCE.find(((OpenPaywall) event).productId);
                OnboardingNavGraphKt.openPaywall(navController,
                        PaywallPlacement.Companion.from(game != null ? game.type().name() : null),
                        Paywall.Type.THREE_PRICES, game != null ? game.getAnalyticsName() : str);
            } else {
                if (event instanceof OpenUnlockAll) {
                    // Unlock-all has a fixed placement and no game, so the analytics name is
                    // always empty.
                    OnboardingNavGraphKt.openPaywall(navController, PaywallPlacement.UNLOCK_ALL_TESTS, Paywall.Type.THREE_PRICES, str);
                } else {
                    // Any PurchaseEvent subtype not listed above fails here instead of being
                    // dropped.
                    throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            ArrayList arrayList2 = GameCatalog.games;
            GameInfo game = GameCatalog.INSTANCE.find(((OpenProduct) event).productId);
            if (game != null) {
                game.navigate(navController);
            }
        }
        return Unit.INSTANCE;
    }
}
