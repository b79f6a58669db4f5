package app.compiled.names

import androidx.compose.ui.platform.SoftwareKeyboardController
import timber.log.Timber

/** SoftwareKeyboardController.show by its compiled name. */
fun SoftwareKeyboardController.a() = show()

/** Timber.tag by its compiled name. */
fun Timber.Forest.y(tag: String): Timber.Tree = tag(tag)
