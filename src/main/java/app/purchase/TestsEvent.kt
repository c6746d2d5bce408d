package app.purchase

/** Events the tests list sends to its view model. */
interface TestsEvent

abstract class TestsEvent2 : TestsEvent

/** Reload the scores and the test to continue. */
object LoadTests : TestsEvent2()

/** The banner of the test in progress was tapped. */
object ContinueClicked : TestsEvent2()

/** Navigation the tests list answers with. */
interface PurchaseEvent

abstract class PaywallEvent : PurchaseEvent

/** Open the paywall that unlocks every test. */
object OpenUnlockAll : PaywallEvent()

/** Go on with the test in progress. */
object ContinueTest : PaywallEvent()
