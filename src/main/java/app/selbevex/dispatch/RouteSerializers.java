/*
 * serializer() returns the shared TutorialRoute$$serializer instance.
 */
package app.selbevex.dispatch;

import g9.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RouteSerializers {
    @NotNull
    public final KSerializer serializer() {
        return TutorialRoute$$serializer.INSTANCE;
    }
}
