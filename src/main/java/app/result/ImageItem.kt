package app.result

/**
 * One picture of an IQ question, a cell of its grid or an answer option, by drawable id. Items
 * with the same image are the same answer; outlined items are drawn with a frame.
 */
data class ImageItem(val image: Int, val outlined: Boolean) : AnswerUtils()
