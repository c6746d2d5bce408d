package app.result

/** Base of the items in an equation question's grid: pictures and signs. */
sealed class AnswerUtils
