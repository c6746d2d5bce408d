/*
 * Holds one composable lambda that wraps AnimatedLevelContent, built once when the class loads and
 * shared as a default.
 */
package app.dorlezo.state;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DorleZoDefaults {
  public static final ComposableLambda defaultSpec;

  static {
    defaultSpec = ComposableLambdaKt.composableLambdaInstance(1736924992, false, AnimatedLevelContent.INSTANCE);
  }
}
