/*
 * Playground event holding an end position as an integer pair.
 */
package app.soldetec.model

public class PositionEnd(val position: Pair<Int, Int>) : PlaygroundEvent()
