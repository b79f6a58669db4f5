/*
 * Builds the Compose screen of a drawing editor: a top toolbar, a canvas, a collapsible tools
 * panel with stroke widths, palette tabs and colour swatches, and floating controls shown in
 * fullscreen. DrawingEditor owns the screen state: a ToolbarState controller, a ToggleState for
 * the sheet, and the fullscreen, controls and dialog flags. It passes that state down, and the
 * child composables report clicks back through callbacks or calls on the E_2 palette. Entering
 * fullscreen or starting to draw collapses the sheet. Back first leaves fullscreen, then collapses
 * the sheet, then asks before leaving if there are edits to undo. The vector icons at the end are
 * built once on first access and cached in file-level variables.
 */
@file:JvmName("DrawingComposablesKt")

package app.drawing.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.accent.LocalAccentColors
import app.ads.base.SystemBackHandler
import app.ads.base.rememberDialogState
import app.ads.base.thenIf
import app.backup2.DefaultConfirmDialog
import app.icons.RedoIcon
import app.icons.UndoIcon
import app.notes.ui.defaultTextButton
import app.state2.ExpandableSheet
import app.mail.ToggleState
import app.ui.show
import app.ui.toggle
import app.ui.compose.ToolbarState
import app.ui.theme.Dimens
import com.google.android.gms.internal.measurement.E_2
import kotlinx.coroutines.launch

/**
 * A half-dp divider in the accent divider colour, inset 8dp on each side.
 */
@Composable
fun ToolbarDivider() {
  HorizontalDivider(
    modifier = Modifier.padding(horizontal = 8.dp),
    thickness = 0.5.dp,
    color = LocalAccentColors.current.divider,
  )
}

/**
 * Sheet handle: the whole row toggles the state on click without a ripple or interaction tracking.
 * When the state's value is true it shows the down arrow at full opacity; when false it shows the
 * dash at 60% alpha.
 */
@Composable
fun ExpandableIcon(
  state: ToggleState,
  iconColor: Color = LocalAccentColors.current.handle,
) {
  Box(
    modifier = Modifier.fillMaxWidth().clickable(interactionSource = null, indication = null) { state.toggle() },
    contentAlignment = Alignment.Center,
  ) {
    val icon = if (state.value) SheetArrowDownIcon else DashIcon
    Icon(
      imageVector = icon,
      contentDescription = null,
      modifier = Modifier.size(Dimens.handleIconSize).graphicsLayer { alpha = if (state.value) 1f else 0.6f },
      tint = iconColor,
    )
  }
}

/**
 * Exit button for fullscreen, drawn on the surface colour in the caller's shape and kept at least
 * 52 by 42 dp; the caller supplies the shadow and enter/exit animation through the modifier.
 */
@Composable
fun FullscreenExitButton(
  onClick: () -> Unit,
  modifier: Modifier,
  shape: Shape,
) {
  val icon = FullscreenExitIcon
  defaultTextButton(
    onClick = onClick,
    icon = icon,
    modifier = modifier
      .background(LocalAccentColors.current.surface, shape)
      .sizeIn(minWidth = 52.dp, minHeight = 42.dp),
    iconSize = Dp.Unspecified,
    tint = LocalAccentColors.current.onSurface,
  )
}

/**
 * Floating top bar shown only in fullscreen: undo/redo on the start side and the exit button
 * pushed to the end by a weighted spacer. As an AnimatedVisibilityScope extension, its
 * animateEnterExit calls run together with the enclosing AnimatedVisibility in DrawingEditor.
 */
@Composable
fun AnimatedVisibilityScope.FullscreenControls(
  state: ToolbarState,
  onExitFullscreen: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Starts false and turns true in the LaunchedEffect below, so the shadows are not drawn in the
  // first composition and are added only once the effect has run.
  var elevated by remember { mutableStateOf(false) }
  // 100 percent corners turn the undo/redo row into a pill; endShape rounds only the start
  // corners, so the exit button reads as a tab attached to the end edge.
  val startShape = RoundedCornerShape(100)
  val endShape = RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100)
  LaunchedEffect(Unit) { elevated = true }

  Row(
    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    UndoRedoButtons(
      state = state,
      modifier = Modifier
        .padding(start = 8.dp)
        .animateEnterExit(
          enter = fadeIn(animationSpec = tween(250)) + scaleIn(animationSpec = tween(250)),
          exit = fadeOut(animationSpec = tween(250)),
        )
        .thenIf(elevated, Modifier.shadow(2.dp, startShape))
        .background(LocalAccentColors.current.surface, startShape)
        .sizeIn(minWidth = 52.dp, minHeight = 42.dp)
        .padding(horizontal = 4.dp),
    )
    Spacer(Modifier.weight(1f))
    // slideInHorizontally { it } starts the button offset by its own full width, so it slides in
    // from the right over 250 ms while fading in.
    FullscreenExitButton(
      onClick = onExitFullscreen,
      modifier = Modifier
        .animateEnterExit(
          enter = fadeIn(animationSpec = tween(250)) + slideInHorizontally(animationSpec = tween(250)) { it },
          exit = fadeOut(animationSpec = tween(250)),
        )
        .thenIf(elevated, Modifier.shadow(2.dp, endShape)),
      shape = endShape,
    )
  }
}

/**
 * Forces left-to-right layout for the content, so rows keep the same order under a right-to-left
 * locale.
 */
@Composable
fun ProvideLtrLayout(content: @Composable () -> Unit) {
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr, content = content)
}

/**
 * Swatch grid plus a more-options button that calls showPaintOptions, laid out left to right
 * inside a full-width centred column.
 */
@Composable
fun BrushBar(
  brush: E_2,
  showPaintOptions: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    ProvideLtrLayout {
      Row(verticalAlignment = Alignment.CenterVertically) {
        BrushList(brush)
        IconButton(onClick = showPaintOptions) {
          Icon(Icons.Default.MoreVert, contentDescription = null)
        }
      }
    }
  }
}

/**
 * Two-row grid of colour circles with a fixed height of 64dp and 6dp gaps, so each row is (64 - 6)
 * / 2 = 29dp tall. fillMaxHeight with aspectRatio 1 makes each swatch a 29dp circle. Scrolling is
 * disabled, so the grid shows only the swatches that fit the width.
 */
@Composable
fun BrushList(brushPalette: E_2, modifier: Modifier = Modifier) {
  val colors = remember { PaletteColors }
  LazyHorizontalGrid(
    rows = GridCells.Fixed(2),
    modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth().height(64.dp),
    contentPadding = PaddingValues(horizontal = 8.dp),
    reverseLayout = false,
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalArrangement = Arrangement.spacedBy(6.dp),
    userScrollEnabled = false,
  ) {
    // Tapping a swatch passes its colour to selectColor on the palette; nothing here tracks which
    // swatch is current.
    items(colors) { color ->
      Box(
        modifier = Modifier
          .fillMaxHeight()
          .aspectRatio(1f)
          .background(color, CircleShape)
          .clickable { brushPalette.selectColor(color) },
      )
    }
  }
}

/**
 * Row of dots that each select a stroke width. For example, the 12.dp entry draws a 12dp dot, and
 * tapping it calls selectStrokeWidth(16.dp).
 */
@Composable
fun StrokeWidthPicker(brushPalette: E_2) {
  // Keys are the preview dot sizes, values the stroke widths they select.
  val widths = mapOf(
    2.dp to 2.dp,
    4.dp to 4.dp,
    8.dp to 8.dp,
    12.dp to 16.dp,
    16.dp to 24.dp,
    24.dp to 32.dp,
    28.dp to 40.dp,
    32.dp to 48.dp,
  )
  // The empty clickable with no indication takes taps on the row's gaps, so they do nothing
  // instead of reaching what lies beneath.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(LocalAccentColors.current.surface, RectangleShape)
      .clickable(interactionSource = null, indication = null) {}
      .padding(8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // An entry is drawn as selected when v().b equals its width value, not its dot size, so for
    // 12.dp to 16.dp the ring shows when that value is 16.dp.
    widths.forEach { (size, width) ->
      val selected = brushPalette.v().b == width
      // key(size) ties each dot's composition to its map key rather than its position in the
      // iteration.
      key(size) {
        val borderColor = if (selected) LocalAccentColors.current.accent else Color.Transparent
        // A 36dp circular hit area with a 1.5dp ring that uses the accent colour only when
        // selected, padded by 4dp around the inner dot; it is reported to accessibility as a
        // checkbox.
        Box(
          modifier = Modifier
            .size(32.dp + 4.dp)
            .clip(CircleShape)
            .border(1.5.dp, borderColor, CircleShape)
            .padding(4.dp)
            .clickable(interactionSource = null, indication = null, role = Role.Checkbox) {
              brushPalette.selectStrokeWidth(width)
            },
          contentAlignment = Alignment.Center,
        ) {
          Box(modifier = Modifier.size(size).background(LocalAccentColors.current.onSurface, CircleShape))
        }
      }
    }
  }
}

/**
 * Root of the editor screen; onNavigate receives null when leaving without saving and
 * controller.drawing after a save.
 */
@Composable
fun DrawingEditor(
  brushPalette: E_2,
  onNavigate: (String?) -> Unit,
) {
  val controller = remember { ToolbarState() }
  val scope = rememberCoroutineScope()
  val dialogState = rememberDialogState()
  val sheetScope = rememberCoroutineScope()
  // Owns the sheet's expanded/collapsed value; it is given its own coroutine scope, separate from
  // the one used for saving.
  val sheetState = remember { ToggleState(85.dp, sheetScope, 0.1f, 0.25f) }
  var isFullscreen by remember { mutableStateOf(false) }
  var showControls by remember { mutableStateOf(false) }

  // Saves through the controller in a coroutine and only afterwards navigates, handing over
  // controller.drawing through the callback cast to accept Any?.
  val saveAndExit: () -> Unit = {
    scope.launch {
      controller.save()
      @Suppress("UNCHECKED_CAST")
      (onNavigate as (Any?) -> Unit)(controller.drawing)
    }
  }

  // Reruns whenever fullscreen or drawing starts or stops, and collapses the sheet if either is
  // true while it is expanded. It toggles only when value is true, so it never expands the sheet.
  LaunchedEffect(isFullscreen, controller.isDrawing) {
    if ((isFullscreen || controller.isDrawing) && sheetState.value) sheetState.toggle()
  }

  // Controls visibility follows isFullscreen through an effect, so the floating controls switch
  // one composition after the flag changes.
  LaunchedEffect(isFullscreen) { showControls = isFullscreen }

  // Back steps in order: leave fullscreen, else collapse an open sheet, else ask before leaving if
  // undo is possible, else leave with null.
  SystemBackHandler(enabled = true) {
    when {
      isFullscreen -> isFullscreen = false
      sheetState.value -> sheetState.toggle()
      controller.undoEnabled -> dialogState.show()
      else -> onNavigate(null)
    }
  }

  // Shown from the back handler when there are edits: confirm runs saveAndExit, dismiss leaves
  // with null without saving.
  DefaultConfirmDialog(
    state = dialogState,
    title = stringResource(2131820702),
    message = stringResource(2131821079),
    confirmText = stringResource(2131820985),
    tag = "drawing_discard",
    cancelText = stringResource(2131820702),
    onConfirm = saveAndExit,
    onDismiss = { onNavigate(null) },
  )

  // The top bar animates out in fullscreen. The content stacks the canvas, the floating controls
  // at the top centre and the tools panel at the bottom centre, and the panel hides while in
  // fullscreen.
  Scaffold(
    topBar = {
      AnimatedVisibility(visible = !isFullscreen) {
        EditorToolbar(
          state = controller,
          onSave = saveAndExit,
          onNavigate = { onNavigate(null) },
          onDelete = { onNavigate(null) },
          onToggleFullscreen = { isFullscreen = !isFullscreen },
        )
      }
    },
    containerColor = LocalAccentColors.current.surface,
    contentColor = LocalAccentColors.current.onSurface,
  ) { padding ->
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
      DrawingCanvas(controller, brushPalette)
      AnimatedVisibility(visible = showControls, modifier = Modifier.align(Alignment.TopCenter)) {
        FullscreenControls(state = controller, onExitFullscreen = { isFullscreen = false })
      }
      AnimatedVisibility(visible = !isFullscreen, modifier = Modifier.align(Alignment.BottomCenter)) {
        ToolsPanel(state = sheetState, palette = brushPalette)
      }
    }
  }
}

/**
 * Bottom panel: the ExpandableSheet holds the handle, width picker and palette tabs, while the
 * swatch grid below it stays visible whether the sheet is open or closed.
 */
@Composable
fun ToolsPanel(
  state: ToggleState,
  palette: E_2,
  modifier: Modifier = Modifier,
  shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
) {
  Column(
    modifier = modifier
      .shadow(8.dp, shape)
      .fillMaxWidth()
      .background(LocalAccentColors.current.surface, shape),
  ) {
    ExpandableSheet(state = state) {
      ExpandableIcon(state)
      StrokeWidthPicker(palette)
      // Picking a tab also toggles the sheet through onSelect.
      PaletteTabs(palette, onSelect = { state.toggle() })
    }
    ProvideLtrLayout {
      BrushList(palette)
    }
    // Keeps the panel content clear of the navigation bar.
    Spacer(Modifier.fillMaxWidth().padding(WindowInsets.navigationBars.asPaddingValues()))
  }
}

/**
 * The back arrow saves and exits when undo is possible, and otherwise calls onNavigate. The other
 * actions are undo/redo, fullscreen toggle, a menu button and delete. scrolledContainerColor
 * matches containerColor, so the bar does not change colour when content scrolls under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditorToolbar(
  state: ToolbarState,
  onSave: () -> Unit,
  onNavigate: () -> Unit,
  onDelete: () -> Unit,
  onToggleFullscreen: () -> Unit,
  containerColor: Color = LocalAccentColors.current.surface,
  contentColor: Color = LocalAccentColors.current.onSurface,
) {
  val dialogState = rememberDialogState()
  TopAppBar(
    title = {},
    modifier = Modifier.shadow(2.dp),
    navigationIcon = {
      IconButton(onClick = { if (state.undoEnabled) onSave() else onNavigate() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
      }
    },
    actions = {
      UndoRedoButtons(state)
      IconButton(onClick = onToggleFullscreen) {
        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
      }
      IconButton(onClick = { dialogState.show() }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
      }
      IconButton(onClick = onDelete) {
        Icon(Icons.Default.Delete, contentDescription = null)
      }
    },
    colors = TopAppBarDefaults.topAppBarColors(
      containerColor = containerColor,
      scrolledContainerColor = containerColor,
      navigationIconContentColor = contentColor,
      titleContentColor = contentColor,
      actionIconContentColor = contentColor,
    ),
  )
}

/**
 * One numbered tab per entry of D, labelled from 1 upward, so index 0 shows "1".
 */
@Composable
fun PaletteTabs(
  brushPalette: E_2,
  onSelect: () -> Unit,
) {
  // Set once from the position of v() in D and not recomputed, so later changes made outside these
  // tabs do not move the selection. The indicator indexes tabPositions with this value, so v() is
  // expected to be found in D.
  val selectedTab = remember { mutableIntStateOf(brushPalette.D.indexOf(brushPalette.v())) }
  TabRow(
    selectedTabIndex = selectedTab.intValue,
    containerColor = LocalAccentColors.current.surface,
    contentColor = LocalAccentColors.current.onSurface,
    indicator = { tabPositions ->
      TabRowDefaults.SecondaryIndicator(
        Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue]),
      )
    },
    divider = {},
  ) {
    // A click updates the local index, selects that entry of D on the palette, then calls
    // onSelect, in that order.
    brushPalette.D.forEachIndexed { index, _ ->
      Tab(
        selected = index == selectedTab.intValue,
        onClick = {
          selectedTab.intValue = index
          brushPalette.select(brushPalette.D[index])
          onSelect()
        },
        text = { Text((index + 1).toString()) },
      )
    }
  }
}

/**
 * Draws nothing while historyVisible is false. Otherwise each button is enabled only while its
 * undo or redo flag is set.
 */
@Composable
fun UndoRedoButtons(
  state: ToolbarState,
  modifier: Modifier = Modifier,
) {
  if (!state.historyVisible) return
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    defaultTextButton(
      onClick = state::undo,
      icon = UndoIcon.getUndo(),
      enabled = state.undoEnabled,
      text = stringResource(2131821044),
      tint = LocalAccentColors.current.onSurface,
    )
    defaultTextButton(
      onClick = state::redo,
      icon = RedoIcon.getCachedIcon(),
      enabled = state.redoEnabled,
      text = stringResource(2131820980),
      tint = LocalAccentColors.current.onSurface,
    )
  }
}

/**
 * Cache for the icon below; stays null until the first access builds it.
 */
private var sheetArrowDownIcon: ImageVector? = null

/**
 * Downward chevron in a 32-unit viewport with its point near (16, 21.3) and arms reaching out to x
 * 8 and x 24. The ExpandableIcon tint replaces the grey fill.
 */
private val SheetArrowDownIcon: ImageVector
  get() {
    sheetArrowDownIcon?.let { return it }
    val icon = ImageVector.Builder(
      name = "SheetArrowDown",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f,
    ).apply {
      path(fill = SolidColor(Color(0xFF858585))) {
        moveTo(23.6056f, 12.3789f)
        curveTo(23.7306f, 12.5028f, 23.8298f, 12.6503f, 23.8975f, 12.8128f)
        curveTo(23.9651f, 12.9752f, 24.0f, 13.1495f, 24.0f, 13.3255f)
        curveTo(24.0f, 13.5015f, 23.9651f, 13.6758f, 23.8975f, 13.8383f)
        curveTo(23.8298f, 14.0008f, 23.7306f, 14.1482f, 23.6056f, 14.2722f)
        lineTo(16.9389f, 20.9389f)
        curveTo(16.815f, 21.0638f, 16.6675f, 21.163f, 16.505f, 21.2307f)
        curveTo(16.3426f, 21.2984f, 16.1683f, 21.3333f, 15.9923f, 21.3333f)
        curveTo(15.8163f, 21.3333f, 15.642f, 21.2984f, 15.4795f, 21.2307f)
        curveTo(15.317f, 21.163f, 15.1696f, 21.0638f, 15.0456f, 20.9389f)
        lineTo(8.3789f, 14.2722f)
        curveTo(8.254f, 14.1482f, 8.1548f, 14.0008f, 8.0871f, 13.8383f)
        curveTo(8.0194f, 13.6758f, 7.9845f, 13.5015f, 7.9845f, 13.3255f)
        curveTo(7.9845f, 13.1495f, 8.0194f, 12.9752f, 8.0871f, 12.8128f)
        curveTo(8.1548f, 12.6503f, 8.254f, 12.5028f, 8.3789f, 12.3789f)
        curveTo(8.5029f, 12.2539f, 8.6503f, 12.1547f, 8.8128f, 12.087f)
        curveTo(8.9753f, 12.0193f, 9.1496f, 11.9845f, 9.3256f, 11.9845f)
        curveTo(9.5016f, 11.9845f, 9.6759f, 12.0193f, 9.8384f, 12.087f)
        curveTo(10.0008f, 12.1547f, 10.1483f, 12.2539f, 10.2723f, 12.3789f)
        lineTo(15.9923f, 18.1122f)
        lineTo(21.7123f, 12.3789f)
        curveTo(21.8362f, 12.2539f, 21.9837f, 12.1547f, 22.1462f, 12.087f)
        curveTo(22.3086f, 12.0193f, 22.4829f, 11.9845f, 22.6589f, 11.9845f)
        curveTo(22.835f, 11.9845f, 23.0092f, 12.0193f, 23.1717f, 12.087f)
        curveTo(23.3342f, 12.1547f, 23.4817f, 12.2539f, 23.6056f, 12.3789f)
        close()
      }
    }.build()
    sheetArrowDownIcon = icon
    return icon
  }

private var dashIcon: ImageVector? = null

/**
 * Horizontal stroke from x 8 to x 24 at y 15, 3 units wide with round caps, in a 32-unit viewport;
 * the collapsed state of the sheet handle.
 */
private val DashIcon: ImageVector
  get() {
    dashIcon?.let { return it }
    val icon = ImageVector.Builder(
      name = "Dash",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f,
    ).apply {
      path(
        stroke = SolidColor(Color(0xFF858585)),
        strokeLineWidth = 3f,
        strokeLineCap = StrokeCap.Round,
      ) {
        moveTo(8f, 15f)
        horizontalLineTo(24f)
      }
    }.build()
    dashIcon = icon
    return icon
  }

private var fullscreenExitIcon: ImageVector? = null

/**
 * Four corner brackets pointing inward, drawn in a 960-unit viewport and shown at 24dp. Each
 * subpath is closed separately so the four shapes fill on their own.
 */
private val FullscreenExitIcon: ImageVector
  get() {
    fullscreenExitIcon?.let { return it }
    val icon = ImageVector.Builder(
      name = "FullscreenExit",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 960f,
      viewportHeight = 960f,
    ).apply {
      path(fill = SolidColor(Color(0xFFE8EAED))) {
        moveTo(240f, 840f)
        verticalLineToRelative(-120f)
        lineTo(120f, 720f)
        verticalLineToRelative(-80f)
        horizontalLineToRelative(200f)
        verticalLineToRelative(200f)
        horizontalLineToRelative(-80f)
        close()
        moveTo(640f, 840f)
        verticalLineToRelative(-200f)
        horizontalLineToRelative(200f)
        verticalLineToRelative(80f)
        lineTo(720f, 720f)
        verticalLineToRelative(120f)
        horizontalLineToRelative(-80f)
        close()
        moveTo(120f, 320f)
        verticalLineToRelative(-80f)
        horizontalLineToRelative(120f)
        verticalLineToRelative(-120f)
        horizontalLineToRelative(80f)
        verticalLineToRelative(200f)
        lineTo(120f, 320f)
        close()
        moveTo(640f, 320f)
        verticalLineToRelative(-200f)
        horizontalLineToRelative(80f)
        verticalLineToRelative(120f)
        horizontalLineToRelative(120f)
        verticalLineToRelative(80f)
        lineTo(640f, 320f)
        close()
      }
    }.build()
    fullscreenExitIcon = icon
    return icon
  }
