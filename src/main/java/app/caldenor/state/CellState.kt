package app.caldenor.state

/**
 * One cell of the Hidden Pandas board: empty, a panda (PandaCell) or a wrong tap.
 */
abstract class CellState

data object EmptyCell : CellState()

/**
 * A tapped cell that holds no panda.
 */
data object WrongCellState : CellState()
