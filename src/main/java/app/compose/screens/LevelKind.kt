package app.compose.screens

/** How a level shows in the intro page's level row (LevelItemsContent). */
enum class LevelKind { COMPLETED, CURRENT, LOCKED, ENDLESS }
