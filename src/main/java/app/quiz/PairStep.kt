/*
 * A quiz step holding exactly two options, first and second.
 */
package app.quiz

class PairStep(val first: OptionsStepOption, val second: OptionsStepOption) : OptionsStepBase()
