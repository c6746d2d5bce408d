package onboarding

/**
 * Placeholders of the personalized survey state: nothing in the program fills or reads them yet.
 */
class ResponseStats

class PersonalizedPlan
