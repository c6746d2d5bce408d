package app.dorlezo.flow

/** The route of Lost Order's graph in the main navigation graph (its catalogue id). */
const val DorleZoFlowStart = "lost-order"
