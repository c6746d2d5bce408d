package app.compose.screens

import app.compose.screen.LevelBadge
import app.ui.motion.ResultUtils
import app.events6.EventHandler
import app.ui.screens2.NavController2
import app.util2.AppUtils

// The other branch of LevelItemsContent.invoke (any kind but 0), merged into the class:
//
//      else -> {
        // Here owner must be a NavController2, and levelCount is passed to loadResource.
        val host = owner as NavController2
        ResultUtils.ScreenContent(AppUtils.loadResource(levelCount), EventHandler(2, host))
//      }
