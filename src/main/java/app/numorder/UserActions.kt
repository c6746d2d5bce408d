package app.numorder

/** What Num Order's screen hands its events to (CalculatorScreens.HomeScreen, UserCard). */
typealias UserActions = (Any?) -> Unit
