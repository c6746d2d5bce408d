package util

import events.Event2

/**
 * The analytics event of one onboarding answer; step is 1-based.
 */
fun onboardingAnswerEvent(step: Int, onboardingType: String, question: String, answer: String) =
    Event2(
        name = "onboarding_answer",
        params = mapOf(
            "step" to step,
            "onboarding_type" to onboardingType,
            "question" to question,
            "answer" to answer
        )
    )
