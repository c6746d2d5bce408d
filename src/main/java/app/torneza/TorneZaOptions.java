/*
 * Holds four composable lambdas that are created once when the class loads, each wrapping a shared
 * renderer instance under its own fixed key. The first three wrap different QuestionRenderer
 * entries and the fourth wraps ItemRenderer.instance, so every read of a field returns the same
 * lambda object.
 */
package app.torneza;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TorneZaOptions {
    public static final ComposableLambda optionOne;
    public static final ComposableLambda optionTwo;
    public static final ComposableLambda optionThree;
    public static final ComposableLambda optionFour;

    static {
        QuestionRenderer questionRenderer = QuestionRenderer.questionContent;
        // The false argument creates the lambda untracked, and the integer is the group key that
        // Compose uses to identify this lambda.
        optionOne = ComposableLambdaKt.composableLambdaInstance(-1094945244, false, questionRenderer);
        QuestionRenderer questionRenderer2 = QuestionRenderer.animatedVisibilityContent;
        optionTwo = ComposableLambdaKt.composableLambdaInstance(-1877384341, false, questionRenderer2);
        QuestionRenderer questionRenderer3 = QuestionRenderer.animatedVisibilityFallback;
        optionThree = ComposableLambdaKt.composableLambdaInstance(-1744293199, false, questionRenderer3);
        ItemRenderer itemRenderer = ItemRenderer.instance;
        optionFour = ComposableLambdaKt.composableLambdaInstance(-1041651806, false, itemRenderer);
    }
}
