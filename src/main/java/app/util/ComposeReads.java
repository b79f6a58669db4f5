package app.util;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable reads made with a given Composer, as compiled Compose code makes them; Kotlin cannot
 * pass the Composer itself, so RequestUtils' group helpers read through here.
 */
final class ComposeReads {

    static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }

    static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
