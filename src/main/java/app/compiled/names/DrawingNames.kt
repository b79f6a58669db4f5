package app.compiled.names

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/** EnterTransition.None as compiled code reads it (`d0_2.a`). */
val EnterTransition.Companion.a: EnterTransition get() = EnterTransition.None
/** ExitTransition.None as compiled code reads it (`f0_2.a`). */
val ExitTransition.Companion.a: ExitTransition get() = ExitTransition.None
/** defaultViewModelCreationExtras by its compiled name. */
fun HasDefaultViewModelProviderFactory.f() = defaultViewModelCreationExtras
