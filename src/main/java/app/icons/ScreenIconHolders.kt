package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.ui.graphics.vector.ImageVector

// Names the screens use for icon caches they fill where the icon is first drawn; each is one of
// the tree's free holders.

typealias ArchiveFillIcon = IconSlotF
typealias TrashFillIcon = IconSlotG0
typealias NavCalendarIconCache = IconSlotG2
typealias WidgetFillIcon = IconHolderK
typealias NavNotesIconCache = IconHolderK0
typealias NavNotesSelectedIconCache = IconHolderL0
typealias VoiceNoteIconHolder = IconHolderM

/** The settings row fills [vector]; the slot content draws it, or the plain language glyph before that. */
object LanguageIcon {
    var vector: ImageVector?
        get() = IconSlotH02.vector
        set(value) { IconSlotH02.vector = value }

    operator fun invoke(): ImageVector = vector ?: Icons.Filled.Language
}

object GoogleDriveIcon {
    var cache: ImageVector?
        get() = IconHolderW0.icon
        set(value) { IconHolderW0.icon = value }
}

object CloudSyncIcon {
    var cache: ImageVector?
        get() = IconSlotB.icon
        set(value) { IconSlotB.icon = value }
}

object CloudCheckIcon {
    var cache: ImageVector?
        get() = IconSlotC.icon
        set(value) { IconSlotC.icon = value }
}

object CloudGlobeIcon {
    var cache: ImageVector?
        get() = IconSlotC0.icon
        set(value) { IconSlotC0.icon = value }
}

var menuVerticalIcon: ImageVector?
    get() = IconHolderM0.icon
    set(value) { IconHolderM0.icon = value }

var sortIconCache: ImageVector?
    get() = IconHolderP.icon
    set(value) { IconHolderP.icon = value }

var cachedArchive: ImageVector?
    get() = IconHolderQ0.icon
    set(value) { IconHolderQ0.icon = value }

var cachedUnArchive: ImageVector?
    get() = IconHolderT.icon
    set(value) { IconHolderT.icon = value }

var cachedUnlock: ImageVector?
    get() = IconHolderT0.icon
    set(value) { IconHolderT0.icon = value }

var fullscreenIconCache: ImageVector?
    get() = IconHolderU.icon
    set(value) { IconHolderU.icon = value }

var arrowDownIcon: ImageVector?
    get() = IconHolderU0.icon
    set(value) { IconHolderU0.icon = value }

var cachedResetIcon: ImageVector?
    get() = IconHolderV0.icon
    set(value) { IconHolderV0.icon = value }

/** The recording sheet's record button. */
val RecordingIcon: ImageVector get() = RecordIcon.getCachedIcon()

/** The notes list's select-all action. */
val SelectAllIcon: ImageVector get() = Icons.Filled.SelectAll
