package app.torneza;

import app.compose.ComposableLambda;

/**
 * These are created once at class load. Each wraps a shared renderer under its own fixed integer
 * key.
 */
public abstract class TorneZaOptions {
    public static final ComposableLambda optionOne;
    public static final ComposableLambda optionTwo;
    public static final ComposableLambda optionThree;
    public static final ComposableLambda optionFour;

    static {
        QuestionRenderer questionRenderer = QuestionRenderer.questionContent;
        optionOne = new ComposableLambda(-1094945244, questionRenderer, false);
        QuestionRenderer questionRenderer2 = QuestionRenderer.animatedVisibilityContent;
        optionTwo = new ComposableLambda(-1877384341, questionRenderer2, false);
        QuestionRenderer questionRenderer3 = QuestionRenderer.animatedVisibilityFallback;
        optionThree = new ComposableLambda(-1744293199, questionRenderer3, false);
        ItemRenderer itemRenderer = ItemRenderer.instance;
        optionFour = new ComposableLambda(-1041651806, itemRenderer, false);
    }
}
