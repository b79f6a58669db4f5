/*
 * A single Function1 class whose kind picks one of many small callbacks, each casting the captured
 * target and the incoming arg to the types that branch expects. Some branches only cause side
 * effects and return Unit. Others return a value: an updated preferences builder, a Boolean test,
 * an ad container, view-model state, or a packed 64-bit offset. The caller must pair each kind
 * with a target of the matching type, or the cast throws ClassCastException. Kinds 0 through 28
 * have their own branches, and every other kind falls to the PDF-sharing branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.notes.voyager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import app.account.NoteHolder
import app.account.resetWith
import app.ads.AdEvent
import app.ads.AdState
import app.ads.LoadedState
import app.ads.AdState.Loading
import app.backup.BackupManager
import app.backup.NoteStateUpdater
import app.brush.BrushState
import app.brush.BrushType
import app.brush.tools.BrushBuilder
import app.di2.ComponentRef
import app.imageviewer.ItemInfo
import app.imageviewer.NotePanel
import app.locale.LocaleManager
import app.mail.MailFlag
import app.mail.isEnabled
import app.model.ImageState
import app.model.Media
import app.model.SortOption
import app.model.ViewTypeOption
import app.notes.R
import app.pdf.PdfDocumentBuilder
import app.preferences.NoteSorting
import app.preferences.NoteViewType
import app.preferences.ThemePreference
import app.preferences.UserPreferencesBuilder
import app.state.LoadState
import app.ui.NoteScreen2
import app.ui.ViewModelState
import app.ui.accent.AppTheme
import app.util.findHostContext
import app.util.resolve
import app.util.showToastRes
import app.billing2.WindowDisposable
import app.viewmodel.AdsViewModel
import app.viewmodel.EditorViewModel
import app.viewmodel.ReaderViewModel
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import app.compiled.*
import app.compiled.names.*

class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    // Casts use `as`, not `as?`, so a wrong arg or target type fails right away instead of
    // returning null; arg is ignored by the branches that only read target.
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // ResultNavigator.launch uses kind 0 as its lifecycle-store factory, so every
                // registration from one navigator yields that navigator's single adapter instance.
                return (target as ResultNavigator).adapter
            }

            1 -> {
                val view = arg as G8.c_2
                val ro = view.resources

                // The size of 48 set here is read again by the SPRAY branch, which turns it into
                // pixels.
                val builder = BrushBuilder(ro)
                builder.size = 48
                val state = target as BrushState
                // Every branch starts from builder.build(state) and then overrides fields; SOLID
                // keeps the built config untouched.
                val config = when (state.type) {
                    BrushType.SOLID -> {
                        builder.build(state)
                    }

                    BrushType.INK -> {
                        val brush = builder.build(state)
                        brush.a_3 = K8.c_2.b
                        brush.b(0f)
                        brush.e = 45
                        brush
                    }

                    BrushType.GRID -> {
                        val brush = builder.build(state)
                        // GRID swaps a_3 for a value built from the decoded ic_stock_text drawable
                        // instead of the shared K8.c_2.b used by INK, CRAYON and SPRAY.
                        val shape = BitmapFactory.decodeResource(ro, R.drawable.ic_stock_text)
                        brush.a_3 = K8.b_2(shape)
                        brush.b(0.15f)
                        val rotationRandomness = 1.0
                        require(rotationRandomness in 0.0..1.0) { "rotationRandomness must be between 0 and 1" }
                        brush.f = 1f
                        brush
                    }

                    BrushType.CRAYON -> {
                        val brush = builder.build(state)
                        brush.a_3 = K8.c_2.b
                        brush.b(0f)
                        brush.e = 0
                        brush
                    }

                    BrushType.SPRAY -> {
                        val brush = builder.build(state)
                        brush.a_3 = K8.c_2.b
                        brush.b(0f)
                        brush.e = 0
                        brush.g = true
                        // The 48 dp size becomes pixels through the display metrics; for example,
                        // a density of 2.0 gives 96f for h.
                        brush.h = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            builder.size.toFloat(),
                            ro.displayMetrics
                        )
                        brush
                    }
                }
                // Config and color are assigned after the when, so every brush type gets the same
                // color handling.
                view.rasmContext.e = config
                view.rasmContext.f = v0.C_2.j(state.color)
                return Unit
            }

            2 -> {
                // The float progress goes into a NoteStateUpdater created with mode 1, which
                // beginDownload then uses as its state transform.
                val progress = arg as Float
                @Suppress("UNCHECKED_CAST")
                (target as BackupManager).beginDownload(transform = NoteStateUpdater(1, progress) as (app.state.LoadProgress) -> app.state.LoadProgress)
                return Unit
            }

            3 -> {
                val builder = arg as UserPreferencesBuilder
                val option = target as SortOption
                // Each enum value maps to one stored sorting; an unlisted value throws
                // NoWhenBranchMatchedException. The same builder is returned for the caller.
                builder.setSortOption(when (option) {
                    SortOption.CreationDate -> NoteSorting.CREATED_TIME
                    SortOption.ReminderDate -> NoteSorting.REMINDER_TIME
                    SortOption.Color -> NoteSorting.COLOR
                    SortOption.ModifiedDate -> NoteSorting.MODIFIED_TIME
                    else -> throw NoWhenBranchMatchedException()
                })
                return builder
            }

            4 -> {
                val builder = arg as UserPreferencesBuilder
                val option = target as ViewTypeOption
                // Only Grid and Linear are mapped; any other value throws.
                builder.setNoteViewTypeOption(when (option) {
                    ViewTypeOption.Grid -> NoteViewType.GRID
                    ViewTypeOption.Linear -> NoteViewType.LINEAR
                    else -> throw NoWhenBranchMatchedException()
                })
                return builder
            }

            5 -> {
                val builder = arg as UserPreferencesBuilder
                // The theme comes from target, not from the builder; the builder is only the
                // receiver that gets the mapped ThemePreference.
                builder.setThemeOption(with(builder) {
                    when (target as AppTheme) {
                        AppTheme.Purple -> ThemePreference.PURPLE
                        AppTheme.Blue -> ThemePreference.BLUE
                        AppTheme.Orange -> ThemePreference.ORANGE
                        AppTheme.Brown -> ThemePreference.BROWN
                        AppTheme.Dark -> ThemePreference.YELLOW
                        else -> throw NoWhenBranchMatchedException()
                    }
                })
                return builder
            }

            6 -> {
                val view = target as G8.c_2
                // The transformation is reset first and the view is then invalidated, so the next
                // draw uses the reset state.
                view.resetTransformation()
                view.invalidate()
                return Unit
            }

            7 -> {
                val context = arg as Context
                val size = target as AdState
                // The target must be a LoadedState. An Android view can have only one parent, so
                // the ad view is removed from its old container before it is added to the new
                // FrameLayout. removeAllViews clears every child of that old container, not only
                // the ad.
                val adView = (size as LoadedState).model.adView
                val parent = adView.parent
                val adContainer = parent as? ViewGroup
                adContainer?.removeAllViews()
                return FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    addView(adView)
                }
            }

            8 -> {
                return target as B0.v_2
            }

            9 -> {
                val sel = arg as LocalDate
                val notesByDate = target as Map<*, *>
                val items = notesByDate[sel] as Collection<*>?
                return !(items == null || items.isEmpty())
            }

            10 -> {
                val res = arg as g.a
                // The account name is read from the "authAccount" extra of the result's intent; a
                // null or empty value leaves the holder unchanged.
                val email = res.C?.getStringExtra("authAccount")
                val state = target as NoteHolder
                if (!email.isNullOrEmpty()) {
                    state.resetWith(email)
                }
                return Unit
            }

            11 -> {
                val density = arg as l1.d_2
                val xOffset = ((target as v.e_2).e() as l1.h_2).q
                // x in the high 32 bits, y (0) in the low 32 bits
                return l1.n_2((density.b0(xOffset).toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }

            12 -> {
                val state = arg as AdState
                val flow = (target as AdsViewModel).adState
                // A non-loaded state is always written; a LoadedState is written only while the
                // current value is Loading, so a loaded ad never replaces another non-Loading
                // state.
                if (state !is LoadedState || flow.value is Loading) {
                    flow.update { state }
                }
                return Unit
            }

            13 -> {
                val event = arg as AdEvent
                (target as ReaderViewModel).adEvent.value = event
                return Unit
            }

            14 -> {
                val event = arg as AdEvent
                (target as EditorViewModel).state.value = event
                return Unit
            }

            15 -> {
                val ref = arg as ComponentRef
                val screen = target as NoteScreen2
                val timestamp = screen.timestamp
                // noteId is read as epoch milliseconds; a null note becomes ImageState.NONE.
                val instant = Instant.fromEpochMilliseconds(screen.noteId)
                val note = screen.note ?: ImageState.NONE
                val handle = ref.savedStateHandle
                val component = ref.singleton
                // Dependencies come from the singleton component, and each provider's get() is
                // called once here for this state.
                val actions = component.noteActions()
                val prefs = component.settingsStoreProvider.get()
                val media = component.mediaRepositoryProvider.get()
                val settings = component.settingsStore()
                val backups = component.backupRepositoryProvider.get()
                return ViewModelState(
                    instant,
                    timestamp,
                    note,
                    // The view model's flag is "editing": a read-only (trashed) note is not.
                    !screen.readOnly,
                    screen.noteType,
                    handle,
                    actions,
                    prefs,
                    media,
                    settings,
                    backups
                )
            }

            16 -> {
                val ldt = arg as LocalDateTime
                // The local date-time is resolved in the device's current default time zone,
                // stored, and then visibleState is set to false.
                val instant = ldt.toInstant(TimeZone.currentSystemDefault())
                val model = target as ViewModelState
                model.dateState.value = instant
                model.visibleState.value = false
                return Unit
            }

            17 -> {
                val haptics = target as D0.a
                val hapticType = 9
                haptics.a(hapticType)
                return Unit
            }

            18 -> {
                val filter = arg as Media
                // True when the Media's path is a member of the target set.
                return (target as Set<*>).contains(filter.path)
            }

            19 -> {
                val yOffset = (target as w.L0_2).f()
                // x (0) in the high 32 bits, y in the low 32 bits
                return l1.n_2((0L shl 32) or (yOffset.toLong() and 0xFFFFFFFFL))
            }

            20 -> {
                val context = target as Context
                // With no host activity or no window, the controller stays null, no calls are
                // made, and WindowDisposable receives null.
                val activity = findHostContext(context)
                val window = activity?.window
                val controller = if (activity == null || window == null) null
                else P1.o0_2(window, window.decorView)
                // The four calls run in this fixed order on the controller's a, with b called
                // twice.
                controller?.a?.let {
                    it.e()
                    it.b()
                    it.f(7)
                    it.b()
                }
                return WindowDisposable(controller, 0)
            }

            21 -> {
                val scope = arg as app.cache.actions.M_2
                val flag = target as MailFlag
                // An enabled flag passes 1f and a disabled one passes -1f.
                val value = if (flag.isEnabled()) 1f else -1f
                (scope as v0.d0_2).e(value)
                return Unit
            }

            22 -> {
                val provider = arg as ComponentRef
                val panel = target as NotePanel
                val id = panel.id
                val component = provider.singleton
                // The item info combines the panel id with note actions and a backup repository
                // taken from the singleton.
                return ItemInfo(
                    id,
                    component.noteActions(),
                    component.backupRepositoryProvider.get()
                )
            }

            23 -> {
                val text = arg as String
                return (target as LoadState).resolve(text)
            }

            24 -> {
                val activity = arg as Activity
                (target as LocaleManager).applyTo(activity)
                try {
                    val info = activity.packageManager.getActivityInfo(
                        activity.componentName,
                        PackageManager.GET_META_DATA
                    )
                    if (info.labelRes != 0) {
                        activity.setTitle(info.labelRes)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                return Unit
            }

            25 -> {
                val i = arg as Int
                val desc = target as sa.f_2
                // f and g are read at the same index, giving "name: value"; an index outside
                // either range throws.
                return "${desc.f[i]}: ${desc.g[i].a()}"
            }

            26 -> {
                val builder = arg as sa.a
                // Replaces b with a new empty list.
                builder.b = emptyList<Any?>()
                return Unit
            }

            27 -> {
                val i = arg as Int
                val desc = target as ua.D_2
                // Same "name: value" format, with the value taken through f(i).
                return "${desc.e[i]}: ${desc.f(i).a()}"
            }

            28 -> {
                val item = arg as ya.j_2
                val draggingItem = target as ya.j_2
                // True when the two items' a() keys differ, that is, when item is not the one
                // being dragged.
                return (item as app.animation.E_2).a() != (draggingItem as app.animation.E_2).a()
            }

            else -> {
                // The fallback for every kind above 28: shares the given PDF file through the host
                // activity.
                val file = arg as File
                val b = target as PdfDocumentBuilder
                val uri = (b.host as Activity).let {
                    // The authority is the package name plus ".provider"; any exception from
                    // getUriForFile is caught and gives a null uri.
                    runCatching {
                        FileProvider.getUriForFile(
                            it,
                            "${it.packageName}.provider",
                            file
                        )
                    }
                }.getOrNull()
                val activity = b.host as Activity
                try {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    // The chooser lets the user pick a target app; any exception while starting it
                    // shows the make_sure_you_have_app toast instead.
                    activity.startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    activity.showToastRes(R.string.make_sure_you_have_app)
                }
                return Unit
            }
        }
    }
}
