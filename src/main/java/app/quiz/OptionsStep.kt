/*
 * A quiz step listing the answer options shown at one index.
 */
package app.quiz

class OptionsStep(
    val index: Int,
    val options: List<OptionsStepOption>
) : OptionsStepBase()
