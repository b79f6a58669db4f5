/*
 * Renders a full-screen, swipeable image viewer in Compose. ImageViewerScreen shows a loading
 * indicator until the state is Success, then hands the images to ImagePager, whose HorizontalPager
 * shows each one as a zoomable image. Each page change is reported back through onPageChanged.
 * Tapping an image toggles a fullscreen flag that hides both the PageCounter top bar and the
 * system bars. Deleting goes through a confirm dialog keyed "delete_image" and then the caller's
 * onDelete, and once the list is empty the pager calls onBack.
 */
package app.imageviewer

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.Share
import app.backup2.ClickAction
import app.mail.ComposeContextHolder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.imageviewer.ImageViewerViewModel as BackupContainer
import app.backup2.showConfirmDialog
import app.model.Media
import app.ui.accent.LocalAccentColors
import app.ui.bridge.rememberHaptics
import app.ui.bridge.showHeaderPlain
import app.ui.dialog.LocalDialogController
import coil3.compose.rememberAsyncImagePainter
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Loads the image at path asynchronously and lets it be zoomed up to five times; a tap on it calls
 * onDismiss.
 */
@Composable
fun showZoomableImage(path: String, onDismiss: () -> Unit) {
    val painter = rememberAsyncImagePainter(path)
    val zoomState = rememberZoomState(maxScale = 5f)

    val onTap = onDismiss
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .zoomable(zoomState, onTap = { onTap() })
    )
}

/**
 * Pages through images starting at currentPath, keeping the pager, the fullscreen flag and the
 * system bars in step; isLoaded only decides whether the delete button is shown.
 */
@Composable
fun ImagePager(
    images: List<Media>,
    currentPath: String,
    isLoaded: Boolean,
    onDelete: (Media) -> Unit,
    onPageChanged: (Int) -> Unit,
    onBack: () -> Unit
) {
    val dialogController = LocalDialogController.current
    val context = LocalContext.current
    val haptics = rememberHaptics()
    val accent = LocalAccentColors.current

    // Start on the requested image, or on the last one when it is not in the list
    val initialIndex = images.indexOfFirst { it.path == currentPath }.takeIf { it >= 0 } ?: images.lastIndex

    // The page-count lambda reads images.size each time it is called, so the pager follows
    // additions and removals in the list.
    val pagerState = rememberPagerState(initialPage = initialIndex) { images.size }
    var isFullscreen by remember { mutableStateOf(false) }

    // Re-runs whenever currentPath changes and jumps to that image; a path not found in the list
    // leaves the pager where it is.
    LaunchedEffect(currentPath) {
        val index = images.indexOfFirst { it.path == currentPath }
        if (index >= 0) {
            pagerState.scrollToPage(index)
        }
    }

    // Keyed on the size, so it also runs on first composition: an empty list, whether empty from
    // the start or emptied by the last delete, leaves the viewer.
    LaunchedEffect(images.size) {
        if (images.isEmpty()) {
            onBack()
        }
    }

    // onDispose shows the bars again before each re-run and when the screen leaves composition, so
    // switching back to non-fullscreen or leaving restores them. A context that is not an Activity
    // yields no controller, and then nothing changes.
    DisposableEffect(isFullscreen) {
        val window = (context as? Activity)?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
        if (isFullscreen) {
            controller?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller?.show(WindowInsetsCompat.Type.systemBars())
        }
        onDispose {
            controller?.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // Registered under the "delete_image" key that PageCounter's delete button passes to
    // dialogController.show; Delete confirms, Cancel leaves the image. Confirming deletes the page showing at confirm time, not when the
    // dialog opened.
    showConfirmDialog(
        dialogController.state("delete_image"),
        stringResource(2131820701),
        stringResource(2131820617),
        stringResource(2131820653),
        "delete_image",
        confirmText = stringResource(2131820701),
        onConfirm = { onDelete(images[pagerState.currentPage]) }
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            if (!isFullscreen) {
                // Built only while not fullscreen; its Close button sets isFullscreen to true,
                // which removes this bar until a tap on the image toggles the flag back.
                PageCounter(
                    index = pagerState.currentPage,
                    total = images.size,
                    isVisible = isLoaded,
                    onToggleControls = {
                        haptics.click()
                        isFullscreen = true
                    },
                    onDelete = { dialogController.show("delete_image") },
                    onBack = onBack,
                    onShare = ClickAction(15, pagerState, images, ComposeContextHolder.current),
                )
            }
        },
        containerColor = accent.bgColor,
        contentColor = accent.textColor,
        content = { paddingValues ->
            LaunchedEffect(pagerState.currentPage) {
                // Restarts each time the current page changes, so a swipe from page 1 to page 2
                // reports 2 and the view model's currentPage follows the pager.
                onPageChanged(pagerState.currentPage)
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) { page ->
                showZoomableImage(images[page].path, onDismiss = { isFullscreen = !isFullscreen })
            }
        }
    )
}

/**
 * Switches on the viewer state; the header call after the when runs in both the loading and the
 * success case.
 */
@Composable
fun ImageViewerScreen(
    state: ViewerState,
    backupState: BackupContainer,
    noteId: String,
    isLoaded: Boolean,
    onDelete: (Media) -> Unit,
    onBack: () -> Unit
) {
    when (state) {
        Loading -> {
            LoadingIndicator()
        }
        is Success -> {
            // remember keyed on backupState keeps one callback instance across recompositions,
            // replaced only when backupState changes; the callback stores the page in the view
            // model's currentPage.
            val onPageChanged: (Int) -> Unit = remember(backupState) {
                { page -> backupState.onPageChanged(page) }
            }
            ImagePager(
                images = state.images,
                currentPath = noteId,
                isLoaded = isLoaded,
                onDelete = onDelete,
                onPageChanged = onPageChanged,
                onBack = onBack
            )
        }
    }
    showHeaderPlain("image_viewer")
}

@Composable
fun PageCounter(
    index: Int,
    total: Int,
    isVisible: Boolean,
    onToggleControls: () -> Unit,
    onDelete: () -> Unit,
    onBack: () -> Unit,
    onShare: () -> Unit = {},
) {
    val haptics = rememberHaptics()
    val modifier = Modifier.shadow(2.dp)
    // Turns the zero-based index into the shown label: index 0 with total 3 gives "1/3".
    val displayText = "${index + 1}/$total"
    val accent = LocalAccentColors.current

    AppTopBar(
        modifier = modifier,
        title = displayText,
        backgroundColor = accent.bgColor,
        titleStyle = MaterialTheme.typography.titleLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold),
        onBack = onBack,
        actions = {
            // Shares the image on screen (ACTION_SEND with its uri).
            IconButton(onClick = onShare) {
                Icon(Icons.Default.Share, contentDescription = stringResource(2131821002))
            }
            if (isVisible) {
                // Shown only when isVisible; gives a haptic click, then calls onDelete, which in
                // ImagePager opens the confirm dialog.
                IconButton(onClick = {
                    haptics.click()
                    onDelete()
                }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
            IconButton(onClick = onToggleControls) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    )
}
