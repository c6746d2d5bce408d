package app.quiz

/** A step of the archetype test: four options, a statement to rate, or a pair to choose from. */
sealed class OptionsStepBase
