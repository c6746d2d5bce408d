package app.quiz

/**
 * Step variant with exactly two options and, unlike the others, no index.
 */
class PairStep(val option1: Option, val option2: Option) : OptionsStepBase()
