/*
 * Function0 that serves as the initializer of each route's lazy serializer, with the index given
 * at construction picking which route invoke describes. Most indices yield a kotlinx
 * ObjectSerializer that pairs a fully qualified serial name with a singleton route object and no
 * annotations. The route classes in this package pass 0 to 6, one each, and their serializer()
 * casts whatever invoke returns to KSerializer.
 */
package app.navigation;

import java.lang.annotation.Annotation;

import adhd.screens.AdhdIntroRoute;
import adhd.screens.AdhdTestRoute;
import adhd.screens.TestRoute;
import app.routes.SoldeTecIntroRoute;
import app.routes.SoldeTecRoute;
import app.routes.SoldeTecGameRoute;
import app.settings2.AccountSettings;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteKeySupplier implements Function0 {
    /**
     * Fixed at construction, so one supplier always builds the same kind of result; only invoke
     * reads it.
     */
    public final int routeIndex;

    public RouteKeySupplier(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    // Builds the serializer of the route picked by routeIndex; 7 to 9 yield Unit.
    @Override
    public final Object invoke() {
        // Each call builds a fresh object, and caching is left to the lazy holder, so calling
        // invoke twice directly gives two distinct serializers.
        switch (routeIndex) {
            case 0:
                // The string becomes the serializer's descriptor name, and deserializing returns
                // the given INSTANCE rather than a new object.
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.CancelSubscription",
                        CancelSubscriptionRoute.INSTANCE,
                        new Annotation[0]
                );
            case 1:
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.ContactSupport",
                        ContactSupportRoute.INSTANCE,
                        new Annotation[0]
                );
            case 2:
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.Debug",
                        DebugRoute.INSTANCE,
                        new Annotation[0]
                );
            case 3:
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.DesktopSubscription",
                        DesktopSubscriptionRoute.INSTANCE,
                        new Annotation[0]
                );
            case 4:
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.ManageSubscription",
                        ManageSubscriptionRoute.INSTANCE,
                        new Annotation[0]
                );
            case 5:
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.RefundSubscription",
                        RefundSubscriptionRoute.INSTANCE,
                        new Annotation[0]
                );
            case 6:
                return new ObjectSerializer(
                        "com.norririx.selbevex.settings.navigation.Settings",
                        SettingsRoute.INSTANCE,
                        new Annotation[0]
                );
            // These three indices must not back a route's serializer(), whose cast to KSerializer
            // would throw ClassCastException on Unit.
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            // From 10 on, the route objects come from the app.settings2, app.routes and
            // adhd.screens packages rather than from this one.
            case 10:
                return new ObjectSerializer(
                        "com.norririx.selbevex.accountsettings.navigation.AccountSettings",
                        AccountSettings.INSTANCE,
                        new Annotation[0]
                );
            case 11:
                return new ObjectSerializer(
                        "com.norririx.selbevex.soldetec.navigation.SoldeTec",
                        SoldeTecRoute.INSTANCE,
                        new Annotation[0]
                );
            case 12:
                return new ObjectSerializer(
                        "com.norririx.selbevex.soldetec.navigation.Game",
                        SoldeTecGameRoute.INSTANCE,
                        new Annotation[0]
                );
            // The serial names for 13 and 15 both end in Intro and differ only in their middle
            // segment, which keeps them distinct.
            case 13:
                return new ObjectSerializer(
                        "com.norririx.selbevex.soldetec.navigation.Intro",
                        SoldeTecIntroRoute.INSTANCE,
                        new Annotation[0]
                );
            case 14:
                return new ObjectSerializer(
                        "com.norririx.selbevex.adhd.navigation.Adhd",
                        AdhdTestRoute.INSTANCE,
                        new Annotation[0]
                );
            case 15:
                return new ObjectSerializer(
                        "com.norririx.selbevex.adhd.navigation.Intro",
                        AdhdIntroRoute.INSTANCE,
                        new Annotation[0]
                );
            // Every index above 15, and any negative index, lands here and yields the TestRoute
            // serializer.
            default:
                return new ObjectSerializer(
                        "com.norririx.selbevex.adhd.navigation.Test",
                        TestRoute.INSTANCE,
                        new Annotation[0]
                );
        }
    }
}
