/*
 * Builds the screen where the user picks a home-screen widget kind and confirms it. render keeps
 * the chosen kind in remembered state, starting at NOTE. Each preview card writes its kind into
 * that state when tapped and is drawn highlighted while it matches. The same state goes to the
 * item content and to the bottom button, so adding uses the kind chosen at tap time. The system
 * back gesture and the header arrow both lead to onBack.
 */
package app.widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ArrowBackIcon
import app.notes.ui.defaultIconButton
import app.notes.ui.defaultTextButton
import app.ui.accent.LocalAccentColors
import app.widget2.WidgetType
import com.lanvavia.notes.R

/** The widgets screen: the widget kinds to choose from and the button that adds the chosen one. */
object WidgetsScreen {
    @JvmStatic
    @Composable
    fun render(onAdd: (WidgetType?) -> Unit, onBack: () -> Unit) {
        // The choice lives only as long as this composition; when the composition is recreated it
        // starts again at NOTE.
        val selected = remember { mutableStateOf<WidgetType?>(WidgetType.NOTE) }
        // While this screen is composed, system back goes to onBack instead of the default
        // handling.
        BackHandler(onBack = onBack)
        Column(Modifier.fillMaxSize().background(LocalAccentColors.current.background).statusBarsPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                defaultIconButton(onClick = onBack, imageVector = ArrowBackIcon.getArrowBack())
                Text(stringResource(R.string.widget), style = MaterialTheme.typography.titleLarge)
            }
            // weight(1f) gives the list all the height left after the header and the button, so
            // the button stays at the bottom and the list scrolls between them.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // There is one card per entry, side by side, each taking an equal share of
                        // the row. aspectRatio 1.2 makes a card 1.2 times as wide as it is tall,
                        // so a card 120dp wide is 100dp tall.
                        for (component in WidgetComponent.widgetComponents) {
                            // A card counts as selected while its type equals the state. Tapping
                            // it stores that type, which recomposes every card, so only one shows
                            // the accent border.
                            WidgetOptionCard(
                                component.previewResId,
                                selected.value == component.type,
                                { selected.value = component.type },
                                Modifier.weight(1f).aspectRatio(1.2f),
                                null,
                            )
                        }
                    }
                }
                item { WidgetItemContent(selected)(this) }
            }
            // Called directly with the current composer. It gets onAdd and the shared selection,
            // so the add action uses the latest chosen kind.
            WidgetButtonLambda(onAdd, selected).invoke(currentComposer, 0)
        }
    }
}

/** A widget kind's preview card; the chosen one gets the accent border. */
@Composable
fun WidgetOptionCard(previewRes: Int, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, title: String?) {
    val colors = LocalAccentColors.current
    val shape = RoundedCornerShape(16.dp)
    // clip comes first, so the border and the tap ripple follow the rounded shape. padding comes
    // last, so the picture sits 8dp inside the border while the whole card stays tappable.
    Image(
        painter = painterResource(previewRes),
        contentDescription = title,
        modifier = modifier
            .clip(shape)
            .border(if (selected) 2.dp else 1.dp, if (selected) colors.accent else colors.border, shape)
            .clickable(onClick = onClick)
            .padding(8.dp),
        contentScale = ContentScale.Fit,
    )
}

/** The add button's place: above the navigation bar, full width, 8dp around (WidgetButtonLambda). */
fun addWidgetButtonModifier(): Modifier = Modifier.navigationBarsPadding().fillMaxWidth().padding(8.dp)

/** The add button of the widgets screen (WidgetButtonLambda), for the Java caller. */
@Composable
fun AddWidgetButton(title: String, modifier: Modifier, onClick: () -> Unit) {
    defaultTextButton(text = title, onClick = onClick, modifier = modifier)
}

/** Kind 3: hands the selected value to pick (the widgets screen's add action). */
class SelectionAction(val pick: (Any?) -> Any?, val state: State<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // The state is read when the click happens, not when the action is built, so pick gets the
        // kind chosen last, such as NOTE_SMALL after that card was tapped.
        pick(state.value)
    }
}
