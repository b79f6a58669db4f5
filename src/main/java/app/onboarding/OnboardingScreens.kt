/*
 * Builds the onboarding screens with Jetpack Compose: a splash with an image and a linear progress
 * bar, and a start prompt that shows a header, logo, welcome text, start button and terms text.
 * showTermsDialog places showStartPrompt in a Scaffold and passes down the loading flag and accept
 * callback. showStartPrompt chooses a two-half row layout for screens under 500dp tall and a
 * single column otherwise. Both layouts end in showWelcomeText, which covers the button and terms
 * with a spinner while loading.
 */
package app.onboarding

import android.text.Html
import android.text.style.URLSpan

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.components.AppHeader
import app.design.AppTheme
import app.dimens.Dimens
import app.notes.ui.ElevatedTextButton
import app.ui.accent.LocalAccentColors

/**
 * Holds no state of its own; the loading flag and the start callback travel as parameters from
 * showTermsDialog through whichever layout is chosen.
 */
object OnboardingScreens {
    @Composable
    fun showSpinner(modifier: Modifier = Modifier) {
        // The caller's modifier comes before width, so padding passed in, as in showSplash, is
        // applied outside the fixed 180dp bar.
        LinearProgressIndicator(
            modifier = modifier.width(180.dp),
            color = LocalAccentColors.current.primary,
            trackColor = LocalAccentColors.current.track,
        )
    }

    @Composable
    fun showLogo(modifier: Modifier) {
        // The Box centres the image in whatever space the caller's modifier gives it, the
        // weight(1f) slot in both layouts; FillHeight scales it to that height keeping its aspect
        // ratio, while widthIn keeps it at least 280dp wide.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(2131230951),
                contentDescription = null,
                modifier = Modifier.widthIn(min = 280.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }

    @Composable
    fun showWelcomeText(isLoading: Boolean, onStartClick: () -> Unit, modifier: Modifier = Modifier) {
        // sizeIn caps the width at Dimens.contentMaxWidth so text and button stop growing on wide
        // screens.
        Column(
            modifier = modifier.sizeIn(maxWidth = Dimens.contentMaxWidth),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(2131821059),
                color = AppTheme.colors.title,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.headline,
            )
            Text(
                text = stringResource(2131820943),
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                color = AppTheme.colors.subtitle,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            // The overlay below is a sibling of this Column and uses matchParentSize, so it covers
            // only the button and terms while the title and subtitle stay visible.
            Box(modifier = Modifier.fillMaxWidth().padding(top = 32.dp)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Padding is applied after fillMaxWidth, so the button is full width minus 8dp
                    // on each side, with a 22dp gap before the terms text.
                    ElevatedTextButton(
                        text = stringResource(2131820739),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(bottom = 22.dp),
                        onClick = onStartClick,
                    )
                    LocalConfiguration.current
                    val resources = LocalContext.current.resources
                    // Turns the HTML terms string into text with clickable links.
                    val termsText = remember(2131820569, resources) {
                        // COMPACT mode joins block elements with single line breaks instead of
                        // blank lines.
                        val spanned = Html.fromHtml(resources.getString(2131820569), Html.FROM_HTML_MODE_COMPACT)
                        val builder = AnnotatedString.Builder()
                        // The builder starts empty and receives exactly the spanned text, so the
                        // span offsets read below are valid offsets into the annotated string too.
                        builder.append(spanned.toString())
                        // Each anchor in the HTML becomes one URLSpan; with no anchors the loop
                        // adds nothing and the text is shown without links.
                        val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
                        for (span in spans) {
                            val spanStart = spanned.getSpanStart(span)
                            val spanEnd = spanned.getSpanEnd(span)
                            val linkStyle = SpanStyle(
                                color = Color(0xFF3996FF),
                                textDecoration = TextDecoration.Underline,
                            )
                            val pressedStyle = SpanStyle(
                                color = Color(0xFF3996FF),
                                background = Color(0x403996FF),
                                textDecoration = TextDecoration.Underline,
                            )
                            // Links are drawn in the same blue and underlined, and gain a
                            // translucent background of that blue while pressed.
                            val styles = TextLinkStyles(style = linkStyle, pressedStyle = pressedStyle)
                            val url = span.url
                            // The link covers the same character range as the anchor text; tapping
                            // it opens the URL through Compose's URL link handling.
                            builder.addLink(LinkAnnotation.Url(url, styles), spanStart, spanEnd)
                        }
                        builder.toAnnotatedString()
                    }
                    Text(
                        text = termsText,
                        modifier = Modifier.padding(horizontal = 48.dp).padding(bottom = 24.dp),
                        color = LocalAccentColors.current.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Drawn after the Column inside the same Box, so the overlay sits on top of the
                // button and terms.
                if (isLoading) {
                    // Covers the content and swallows its clicks while loading.
                    Box(
                        modifier = Modifier.matchParentSize()
                            .background(LocalAccentColors.current.background)
                            .clickable(interactionSource = null, indication = null, onClick = {}),
                    ) {
                        // The outer Box keeps its default top-start alignment, so this
                        // fixed-height spinner area sits at the top of the covered region.
                        Box(
                            modifier = Modifier.fillMaxWidth().height(Dimens.spinnerAreaHeight),
                            contentAlignment = Alignment.Center,
                        ) {
                            showSpinner()
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun showWelcomeRow(modifier: Modifier, isLoading: Boolean, onStartClick: () -> Unit) {
        // Both columns take weight(1f), so the screen splits into two equal halves, logo on the
        // left and welcome text on the right.
        Row(
            modifier = modifier.fillMaxSize().background(LocalAccentColors.current.background),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp).weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // After the spacer and header, the logo's weight(1f) takes all the height left in
                // the left half.
                Spacer(Modifier.height(16.dp))
                AppHeader()
                showLogo(Modifier.weight(1f))
            }
            // Arrangement.Bottom pins the welcome text to the bottom of the right half.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                showWelcomeText(isLoading = isLoading, onStartClick = onStartClick)
            }
        }
    }

    @Composable
    fun showLoadingOverlay(modifier: Modifier = Modifier) {
        // The flag starts false, so the first frame draws an empty box; the effect, keyed on Unit,
        // runs once after the first composition and sets it, so the indicator appears from the
        // next frame and the effect does not rerun on recomposition.
        var isIndicatorVisible by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            isIndicatorVisible = true
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (isIndicatorVisible) {
                CircularProgressIndicator(color = LocalAccentColors.current.primary)
            }
        }
    }

    /**
     * The caller's modifier and loading flag pass unchanged to whichever layout is chosen.
     */
    @Composable
    fun showStartPrompt(onStartClick: () -> Unit, isLoading: Boolean, modifier: Modifier) {
        // Short screens get the side-by-side layout.
        AnimatedContent(targetState = LocalConfiguration.current.screenHeightDp < 500) { isCompact ->
            if (isCompact) {
                showWelcomeRow(modifier = modifier, isLoading = isLoading, onStartClick = onStartClick)
            } else {
                showWelcomeColumn(modifier = modifier, isLoading = isLoading, onStartClick = onStartClick)
            }
        }
    }

    @Composable
    fun showTermsDialog(state: OnboardingState, onAcceptTerms: () -> Unit) {
        // The Scaffold's padding values go into the layout's modifier, so each layout's
        // fillMaxSize fills only the padded area.
        Scaffold(
            containerColor = LocalAccentColors.current.background,
            contentColor = LocalAccentColors.current.onBackground,
        ) { paddingValues ->
            showStartPrompt(
                onStartClick = onAcceptTerms,
                isLoading = state.isLoading,
                modifier = Modifier.padding(paddingValues),
            )
        }
    }

    @Composable
    fun showSplash(modifier: Modifier) {
        // The two equal weighted spacers centre the 120dp image in the space above the spinner,
        // which stays at the bottom with 60dp of padding below it.
        Column(
            modifier = modifier.fillMaxSize().background(LocalAccentColors.current.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(2131230943),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
            )
            Spacer(Modifier.weight(1f))
            showSpinner(modifier = Modifier.padding(bottom = 60.dp))
        }
    }

    @Composable
    fun showWelcomeColumn(modifier: Modifier, isLoading: Boolean, onStartClick: () -> Unit) {
        // Content stacks top to bottom: a 40dp spacer, the header, the logo taking all spare
        // height through weight(1f), then the welcome text at the bottom.
        Column(
            modifier = modifier.fillMaxSize().background(LocalAccentColors.current.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(40.dp))
            AppHeader()
            // The 16dp horizontal padding is applied before weight, keeping the logo off the
            // screen edges while it still fills the spare height.
            showLogo(Modifier.padding(horizontal = 16.dp).weight(1f))
            showWelcomeText(isLoading = isLoading, onStartClick = onStartClick)
        }
    }
}
