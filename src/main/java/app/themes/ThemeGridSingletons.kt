package app.themes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compiled.call

/** The full-width rows of the colour grid DispatchLambda kind 19 builds: a gap above, a divider below the switch. */
object ThemeGridSingletons {
    val firstHeader: @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    val secondHeader: @Composable LazyGridItemScope.() -> Unit = { HorizontalDivider() }
}

/** The grid's switch row: it shows and hides the colour cells through [visibilityState]. */
class StateItemContent(@JvmField val visibilityState: MutableState<Boolean>) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        composer.call { Switch(checked = visibilityState.value, onCheckedChange = { visibilityState.value = it }) }
    }
}
