/*
 * Declares the world rank that UserModel's no-argument constructor uses as its default.
 */
package com.norririx.selbevex.data.model

const val DEFAULT_WORLD_RANK = 2994
