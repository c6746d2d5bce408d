package app.dorlezo.state;

import compose.ComposableWrapper;

public abstract class DorleZoDefaults {
  public static final ComposableWrapper defaultSpec;

  static {
    // One shared wrapper around AnimatedLevelContent, built once at class load.
    defaultSpec = new ComposableWrapper(1736924992, AnimatedLevelContent.INSTANCE, false);
  }
}
