package com.norririx.selbevex.pritetor.tutorial

/** Navigation the Seamless Line tutorial asks for; its screen sends none yet. */
sealed interface TutorialEvent
