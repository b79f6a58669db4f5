/*
 * Draws the app icon and the app name side by side in one row, the name in the accent scheme's
 * onBackground colour and a bold large title style.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R

/** The app's name beside its icon, at the top of the welcome screen. */
@Composable
fun AppHeader(modifier: Modifier = Modifier) {
    // Only the row gets the caller's modifier, so any size or padding passed in applies to the
    // whole header.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description because the name beside it carries the meaning,
        // and it stays 32 dp whatever modifier is passed.
        Image(painter = painterResource(R.drawable.splash_icon), contentDescription = null, modifier = Modifier.size(32.dp))
        // The explicit fontWeight wins over the weight in titleLarge.
        Text(
            text = stringResource(R.string.app_name),
            color = LocalAccentColors.current.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
