package grid

import androidx.compose.foundation.lazy.grid.GridCells

/**
 * The two equal columns of the onboarding option grids.
 */
class QuestionGridCells : GridCells by GridCells.Fixed(2)
