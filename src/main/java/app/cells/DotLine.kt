package app.cells

/** The dot pair of one colour of Dot Weave and the line drawn from it: the first commit's name of Dots. */
typealias DotLine = Dots
