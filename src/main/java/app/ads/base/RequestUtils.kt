package app.ads.base

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import c0.U0_2
import c0.x_2
import D2.e_2
import k2.b_2
import m2.D0_2
import theme.LocalThemeValues
import theme.ThemeValues
import u2.B_2
import u2.D_2
import u2.F_2
import u2.G_2
import u2.J_2
import u2.M_2
import u2.P_2
import u2.k
import u2.m_2
import Y1.j0_2
import androidx.compose.material3.ColorScheme as Q5_2
import Z.l3_2

object RequestUtils {
    suspend fun executeRequest(scope: P_2, context: Context, manager: m_2, listener: M_2, jobFactory: () -> Job) {
        val launchContext = k(scope)
        val backgroundJob =
            scope.launch(block = J_2(2, null))
        val root = D0_2(50)
        val readyFlow = MutableStateFlow(false)
        val sessionElement =
            B_2(scope, manager, context)
        // Called once per request; this job becomes the Job of the recomposer's context.
        val effectJob = jobFactory()
        val parentScope: CoroutineScope = scope.q
        val parentJob = parentScope.coroutineContext[Job]
        // The handler is registered only when the parent scope carries a Job.
        if (parentJob != null) {
            parentJob.invokeOnCompletion(e_2(15, effectJob))
        }
        // Adding effectJob replaces the parent's Job in this context, so the recomposer runs under
        // effectJob.
        val effectContext = parentScope.coroutineContext + effectJob + sessionElement
        val recomposer = U0_2(effectContext)
        val applier = b_2(root)
        val composition = x_2(recomposer, applier)
        try {
            scope.launch(
                launchContext,
                block = D_2(composition, manager, context, recomposer, scope, null)
            )
            scope.launch(
                block = F_2(recomposer, manager, readyFlow, context, root, scope, listener, null)
            )
            val readyPredicate = G_2(2, null)
            // Suspends until readyFlow, which starts false, emits a value the predicate accepts;
            // the manager call runs only after that.
            readyFlow.first(readyPredicate)
            manager.c(context, j0_2(scope, listener, launchContext, 2))
        } finally {
            composition.a()
            launchContext.d()
            backgroundJob.cancel()
            recomposer.t()
        }
    }

    @Composable
    fun currentThemeValues(): ThemeValues {
        return LocalThemeValues.current
    }

    @Composable
    fun currentMaterialValues(): Q5_2 {
        return MaterialTheme.colorScheme
    }

    @Composable
    fun currentTypography(): Typography {
        return MaterialTheme.typography
    }

}
