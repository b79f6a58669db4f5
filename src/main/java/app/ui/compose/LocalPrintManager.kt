package app.ui.compose

import android.print.PrintManager
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's print manager (null when the system has none), provided by PrintScreenContent. */
val LocalPrintManager = staticCompositionLocalOf<PrintManager?> { null }
