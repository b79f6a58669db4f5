package app.notes.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.notes.ui.NavigationBar
import calendar.PageContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/** The home screen's pages, in pager order (also the bottom bar's tabs). */
enum class HomePage { Notes, Calendar, Settings }

/** The bottom bar over the home pager: shows the current page and scrolls to a tapped one. */
@Composable
fun HomeNavigationBar(pages: List<HomePage>, pagerState: PagerState, scope: CoroutineScope) {
    NavigationBar(
        selected = pages[pagerState.currentPage],
        onSelected = { tab -> scope.launch { pagerState.animateScrollToPage(pages.indexOf(tab)) } },
    )
}

/**
 * One page of the home pager. The notes page reports its selection mode, which hides the bottom
 * bar while notes are being selected.
 */
@Composable
fun HomePageContent(
    page: HomePage,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onToggleBottomVisibility: (Boolean) -> Unit,
) {
    val pages = remember { HomePage.entries.toList() }
    PageContent(pages, pages.indexOf(page), { selecting -> onToggleBottomVisibility(!(selecting as Boolean)) }, selectedDate, onDateSelected)
}
