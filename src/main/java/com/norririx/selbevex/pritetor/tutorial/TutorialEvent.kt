package com.norririx.selbevex.pritetor.tutorial

/**
 * Where the Seamless Line tutorial goes on when its button is pressed: a new game, back to the
 * paused game, or out (NavigationEffectHandler feature 15).
 */
typealias TutorialEvent = seamlesspause.SeamlessPauseEvent
