/*
 * Builds a home screen that shows every HomePage in a pager the user cannot swipe, with an
 * add-note button and a navigation bar that slide in at the bottom, a banner ad below, and a
 * tutorial scrim over both. CalendarScreen owns the pager state and the bottom-bar visibility
 * flag. Pages report visibility through onToggleBottomVisibility, and BottomControls animates in
 * or out from that flag. The add button's click dismisses the tutorial first, then reports a date
 * only on the calendar page. The bubble's arrow vector is built on its first read and kept in a
 * file-level cache.
 */
@file:JvmName("CalendarPageContent")

package app.notes.calendar

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import app.base.R
import app.ads.AdState as BannerAd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import app.ads.base.WidgetPreconditions
import app.design.AppTheme
import app.dimens.Dimens
import app.notes.home.HomeNavigationBar
import app.notes.home.HomePage
import app.notes.home.HomePageContent
import app.notes.ui.AdStateContent as BannerAdView
import app.notes.ui.ElevatedIconButton as ActionButton

@Composable
fun BoxScope.BottomControls(
    pages: List<HomePage>,
    pagerState: PagerState,
    bottomBarVisible: Boolean,
    showCreateTutorial: Boolean,
    onAddNote: () -> Unit
) {
    // Remembered so the same scope is handed to HomeNavigationBar on every recomposition; Compose
    // cancels its coroutines when BottomControls leaves the composition.
    val scope = rememberCoroutineScope()
    // The add button is hidden on the settings page
    val showAddButton = pages[pagerState.currentPage] != HomePage.Settings && bottomBarVisible
    AnimatedVisibility(
        visible = showAddButton,
        modifier = WidgetPreconditions.thenIf(Modifier
            .align(Alignment.BottomEnd)
            .padding(bottom = Dimens.bottomBarHeight), showCreateTutorial, Modifier.zIndex(2f)),
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it }
    ) {
        AddNoteButton(showTutorial = showCreateTutorial, onAddNote = onAddNote)
    }
    AnimatedVisibility(
        visible = bottomBarVisible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it }
    ) {
        HomeNavigationBar(pages = pages, pagerState = pagerState, scope = scope)
    }
}

@Composable
fun CalendarScreen(
    bannerAd: BannerAd,
    showCreateTutorial: Boolean,
    selectedDate: LocalDate,
    initialPage: Int,
    onDateSelected: (LocalDate) -> Unit,
    onAddNote: (LocalDate?) -> Unit,
    onDismissCreateTutorial: () -> Unit
) {
    // Remembered so the pager and the bottom controls keep working on one list instance across
    // recompositions.
    val pages = remember { HomePage.entries.toList() }
    // initialPage is read only when the state is first created, so later changes to the argument
    // do not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage) { pages.size }
    val scope = rememberCoroutineScope()
    // Saveable, so a hidden bar stays hidden after the activity is recreated.
    val bottomBarVisible = rememberSaveable { mutableStateOf(true) }

    // Back returns to the first page
    BackHandler(enabled = pagerState.currentPage > 0) {
        scope.launch { pagerState.animateScrollToPage(0) }
    }

    Box {
        Column(modifier = Modifier.navigationBarsPadding()) {
            Box(modifier = Modifier.weight(1f)) {
                ScreenPager(
                    pages = pages,
                    pagerState = pagerState,
                    selectedDate = selectedDate,
                    onDateSelected = onDateSelected,
                    onToggleBottomVisibility = { bottomBarVisible.value = it }
                )
                // Placed after the pager in the same Box, so the controls draw over the page
                // content.
                BottomControls(
                    pages = pages,
                    pagerState = pagerState,
                    bottomBarVisible = bottomBarVisible.value,
                    showCreateTutorial = showCreateTutorial,
                    onAddNote = {
                        if (showCreateTutorial) onDismissCreateTutorial()
                        // Only the calendar page dates the new note on its selected day
                        onAddNote(if (pages[pagerState.currentPage] == HomePage.Calendar) selectedDate else null)
                    }
                )
                // Its default zIndex of 1 puts it over the pager and the navigation bar. The add
                // button's zIndex(2f) is paired with showCreateTutorial and can lift the button
                // above it.
                TutorialScrim(
                    visible = showCreateTutorial,
                    onDismiss = onDismissCreateTutorial,
                    modifier = Modifier.fillMaxSize()
                )
            }
            Box {
                BannerAdView(bannerAd)
                // A second scrim sized to the ad's box, so the ad is covered too; tapping either
                // scrim dismisses the tutorial.
                TutorialScrim(
                    visible = showCreateTutorial,
                    onDismiss = onDismissCreateTutorial,
                    modifier = Modifier.matchParentSize()
                )
            }
        }
        // Drawn after the Column, so it lies on top along the bottom edge just above the system
        // navigation inset.
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            color = AppTheme.colors.background
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScreenPager(
    pages: List<HomePage>,
    pagerState: PagerState,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onToggleBottomVisibility: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // beyondViewportPageCount equal to the page count keeps every page composed and laid out while
    // off screen. Because user scrolling is off, only code that drives pagerState changes the
    // page, such as the back handler.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = pages.size,
        userScrollEnabled = false
    ) { index ->
        // Only the page on screen lets focus in: the pages beside it are laid out too, and a
        // control focused there (a window out of touch mode focuses the first one) would scroll
        // the pager to its page when the pager is resized.
        Box(Modifier.focusProperties { enter = { if (index == pagerState.currentPage) FocusRequester.Default else FocusRequester.Cancel } }.focusGroup()) {
            HomePageContent(
                page = pages[index],
                selectedDate = selectedDate,
                onDateSelected = onDateSelected,
                onToggleBottomVisibility = onToggleBottomVisibility
            )
        }
    }
}

@Composable
fun AddNoteButton(
    showTutorial: Boolean,
    onAddNote: () -> Unit,
    textColor: Color = AppTheme.colors.onBackground,
    bubbleColor: Color = AppTheme.colors.background
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bubble takes the row's spare width through weight(1f), pushing the button to the
        // end.
        if (showTutorial) {
            CreateTutorialBubble(Modifier.weight(1f), textColor, bubbleColor)
        }
        ActionButton(
            onClick = { onAddNote() },
            icon = Icons.Default.Add,
            modifier = WidgetPreconditions.thenIf(Modifier, showTutorial, Modifier.border(4.dp, bubbleColor, CircleShape)),
            elevation = if (showTutorial) 0.dp else 16.dp
        )
    }
}

@Composable
fun CreateTutorialBubble(modifier: Modifier, textColor: Color, bubbleColor: Color) {
    // Holds the horizontal offset in dp; VectorConverter lets Animatable interpolate Dp values.
    val bounceOffset = remember { Animatable(0.dp, Dp.VectorConverter) }
    // Nudges the bubble back and forth towards the add button
    LaunchedEffect(Unit) {
        while (true) {
            // One cycle takes 1200 ms: 0dp to 8dp in 600 ms, then back to 0dp in 600 ms.
            bounceOffset.animateTo(8.dp, tween(600))
            bounceOffset.animateTo(0.dp, tween(600))
        }
    }
    Row(
        modifier = modifier.offset { IntOffset(bounceOffset.value.roundToPx(), 0) },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.tutorial_calendar_create_hint),
                modifier = Modifier
                    .background(bubbleColor, MaterialTheme.shapes.medium)
                    .padding(horizontal = 22.dp, vertical = 12.dp),
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Icon(
            imageVector = BubbleArrowRight,
            contentDescription = null,
            modifier = Modifier.offset(x = (-1).dp),
            tint = bubbleColor
        )
    }
    // Keeps a 22dp gap before the button; the bounce moves at most 8dp, so the arrow never reaches
    // the button.
    Spacer(Modifier.width(22.dp))
}

@Composable
fun TutorialScrim(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    zIndex: Float = 1f
) {
    // Emits nothing when hidden, so no invisible layer is left to catch taps.
    if (!visible) return
    // A dark background gets a lighter scrim
    val alpha = if (AppTheme.colors.background == Color.Black) 0.1f else 0.5f
    Box(
        modifier = modifier
            .background(AppTheme.colors.onBackground.copy(alpha = alpha), RectangleShape)
            .zIndex(zIndex)
            .clickable(interactionSource = null, indication = null, onClick = onDismiss)
    )
}

/**
 * Null until BubbleArrowRight is first read; after that, the getter returns this vector instead of
 * building a new one.
 */
private var bubbleArrowRightCache: ImageVector? = null

private val BubbleArrowRight: ImageVector
    get() {
        bubbleArrowRightCache?.let { return it }
        // The viewport matches the dp size, so one path unit is 1dp. autoMirror flips the arrow in
        // right-to-left layouts.
        val icon = ImageVector.Builder(
            name = "BubbleArrowRight",
            defaultWidth = 8.dp,
            defaultHeight = 12.dp,
            viewportWidth = 8f,
            viewportHeight = 12f,
            autoMirror = true
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces a flat left edge at x=1 from y=11 up to y=1, then slants toward a rounded
                // tip.
                moveTo(1f, 11f)
                verticalLineTo(1f)
                lineTo(5.5f, 3.5f)
                lineTo(6.7864f, 4.304f)
                // Rounds the tip: halfway along the curve x is about 7.73 at y=6, just inside the
                // 8-unit viewport.
                curveTo(8.0397f, 5.0873f, 8.0397f, 6.9127f, 6.7864f, 7.696f)
                lineTo(5.5f, 8.5f)
                lineTo(1f, 11f)
                close()
            }
        }.build()
        bubbleArrowRightCache = icon
        return icon
    }
