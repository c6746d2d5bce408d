/*
 * Supplies one fixed value per kind when invoked: a route serializer, a boxed 1.0F, or Unit. Most
 * kinds build a kotlinx ObjectSerializer tying a serial name to a route singleton with no class
 * annotations, two return companion serializers of data model types, and any kind outside 0 to 28
 * falls to the paywall placement serializer. Nothing is cached; each call builds a new serializer.
 */
package app.ui.lambdas2;

import app.archetype.ArchetypeTestSpec;
import app.archetype.IntroSpec;
import app.archetype.TestSpec;

import app.auth.navigation.ChangePasswordRoute;
import app.auth.navigation.LoginRoute;
import app.auth.navigation.ReauthenticateRoute;
import app.auth.navigation.ResetPasswordRoute;
import app.auth.navigation.SignupRoute;
import app.auth.navigation.WelcomeRoute;

import app.selbevex.dispatch.GameRoute;
import app.selbevex.dispatch.IntroRoute;
import app.selbevex.dispatch.JustSortItRoute;

import app.lobby.HomeRoute;

import app.dorlezo.flow.DorleZoGame;
import app.dorlezo.flow.DorleZoIntroRoute;
import app.dorlezo.flow.DorleZoRoute;

import app.navgraph.OrbitKingGameRoute;
import app.navgraph.OrbitKingIntroRoute;
import app.navgraph.OrbitKingRoute;

import kotlinx.serialization.internal.ObjectSerializer;

import com.norririx.selbevex.data.model.OnboardingType;
import com.norririx.selbevex.data.model.PaywallPlacement;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteProvider implements Function0 {

    /**
     * Selects the branch in invoke and is fixed per instance, so one instance always yields the
     * same kind of value.
     */
    public final int kind;

    public RouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Groups by number: 1 to 3, 4 to 6, 8 to 13, 14 to 16 and 24 to 26 are the routes of one
        // feature each, and 19 is the home route; the remaining low numbers return Unit or 1.0F.
        switch (this.kind) {
            case 0:
                // Boxed as a Float, unlike every other branch.
                return 1.0F;
            case 1:
                // The serial name string, not the class name, is what the serializer reports as
                // its descriptor name, so editing it changes how this route is identified once
                // encoded.
                return new ObjectSerializer("com.norririx.selbevex.orbitking.navigation.Game", OrbitKingGameRoute.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("com.norririx.selbevex.orbitking.navigation.Intro", OrbitKingIntroRoute.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("com.norririx.selbevex.orbitking.navigation.OrbitKing", OrbitKingRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("com.norririx.selbevex.archetype.navigation.ArchetypeTest", ArchetypeTestSpec.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.norririx.selbevex.archetype.navigation.Intro", IntroSpec.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.norririx.selbevex.archetype.navigation.Test", TestSpec.INSTANCE, new Annotation[0]);
            case 7:
                // Kinds 7, 17, 18, 20 to 23 and 27 all return Unit and carry no data.
                return Unit.INSTANCE;
            case 8:
                // Serial names need not match class names: WelcomeRoute reports AuthWelcome, and
                // ResetPasswordRoute at kind 12 reports Reset.
                return new ObjectSerializer("com.norririx.selbevex.auth.navigation.AuthWelcome", WelcomeRoute.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("com.norririx.selbevex.auth.navigation.ChangePassword", ChangePasswordRoute.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("com.norririx.selbevex.auth.navigation.Login", LoginRoute.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("com.norririx.selbevex.auth.navigation.Reauthenticate", ReauthenticateRoute.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("com.norririx.selbevex.auth.navigation.Reset", ResetPasswordRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.norririx.selbevex.auth.navigation.Signup", SignupRoute.INSTANCE, new Annotation[0]);
            case 14:
                // These three classes come from the dispatch package but take serial names under
                // the justsortit navigation path.
                return new ObjectSerializer("com.norririx.selbevex.justsortit.navigation.Game", GameRoute.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("com.norririx.selbevex.justsortit.navigation.Intro", IntroRoute.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("com.norririx.selbevex.justsortit.navigation.JustSortIt", JustSortItRoute.INSTANCE, new Annotation[0]);
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                // HomeRoute is encoded under the name Lobby, so the name, not the class, must stay
                // stable.
                return new ObjectSerializer("com.norririx.selbevex.ui.navigation.Lobby", HomeRoute.INSTANCE, new Annotation[0]);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return new ObjectSerializer("com.norririx.selbevex.dorlezo.navigation.Game", DorleZoGame.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("com.norririx.selbevex.dorlezo.navigation.Intro", DorleZoIntroRoute.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("com.norririx.selbevex.dorlezo.navigation.DorleZo", DorleZoRoute.INSTANCE, new Annotation[0]);
            case 27:
                return Unit.INSTANCE;
            case 28:
                // Unlike the object cases, this takes the serializer from OnboardingType's
                // companion rather than building one.
                return OnboardingType.Companion.serializer();
            default:
                // The default covers 29 and every other unlisted value, including negatives, and
                // returns PaywallPlacement's companion serializer.
                return PaywallPlacement.Companion.serializer();
        }
    }
}
