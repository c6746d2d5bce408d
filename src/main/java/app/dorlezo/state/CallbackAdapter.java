/*
 * Wraps a no-argument function so it can be passed where a Function0 is expected; invoking the
 * wrapper runs the wrapped action once and returns Unit, whatever its kind.
 */
package app.dorlezo.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapter implements Function0 {
  public final int kind;
  public final Function0 action;

  public CallbackAdapter(Function0 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    // Every kind runs the wrapped action the same way
    switch(this.kind) {
      case 0: {
        this.action.invoke();
        return Unit.INSTANCE;
      }
      default: {
        this.action.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
