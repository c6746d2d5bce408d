/*
 * Content lambda for AnimatedContent that shows the drawable for each Int state, scaled to fit the
 * full space inside 4 dp of padding.
 */
package app.screens

import androidx.compose.ui.layout.ContentScale

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

val AnimatedContentItem: @Composable AnimatedContentScope.(Int) -> Unit = { index ->
    val painter = painterResource(index)

    val modifier = Modifier
        .fillMaxSize(1f)
        .padding(4.dp)
    val contentScale = ContentScale.Fit

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
