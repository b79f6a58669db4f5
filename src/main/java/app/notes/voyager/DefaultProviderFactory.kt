/*
 * Supplies a default value for each of many composition locals, picked by the index given at
 * construction. Each invocation computes its value anew. Some indices build objects such as a disk
 * cache, service-loaded lists, a tint set, mutable Compose state or date formats, and several
 * return fixed values. A few throw IllegalStateException, so those locals must be provided before
 * they are read.
 */
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package app.notes.voyager

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.ads.base.AppFlags
import app.ads.base.MapUtil
import app.asyncimage.AsyncImageConfig
import app.asyncimage.AsyncImageDefault
import app.asyncimage.AsyncImageLocals
import app.drive.SignInManager
import app.files.FilePaths
import app.image.cache.DiskCacheBuilder
import app.image.services.ExtensionService
import app.image.services.LoaderService
import app.notes.dates.DateFormatBlocks
import app.notes.panel.PanelMode
import app.ui.accent.ColorPalette
import app.ui.accent.MultiTintIconColors
import app.ui.compose.ConfigHolder
import com.lanvavia.notes.ui.MainActivity
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import java.util.ServiceLoader
import java.util.UUID
import app.compiled.names.directory

// Defaults of composition locals from a library not identified here; nothing in the app reads them
// (branch 25 and the else branch only read these before returning their value).
private object UnitsLocals { val local: Any? = null }
private object UnitsHolder
private object Anchor { val Default: Any? = null }

/**
 * This class implements a zero-argument function so it fits where a default factory lambda is
 * expected. Any index outside 0 to 25 falls to the else branch, which returns 0f.
 */
internal class DefaultProviderFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? = getValue()

    private fun getValue(): Any? = when (index) {
        0 -> {
            // A new random identifier is produced on every call, so two reads of this default
            // never share a value.
            UUID.randomUUID().toString()
        }
        1 -> {
            run {
                val builder = DiskCacheBuilder()
                // The cache lives under the temporary directory, in a subfolder named
                // coil3_disk_cache.
                builder.directory = FilePaths.temporaryDirectory.resolve("coil3_disk_cache")
                builder.build()
            }
        }
        2 -> {
            run {
                // Collects every LoaderService implementation registered with ServiceLoader and
                // wraps the result as an immutable list. The list is empty when none is
                // registered.
                MapUtil.toImmutableList(
                    ServiceLoader.load(LoaderService::class.java, LoaderService::class.java.classLoader)
                        .iterator()
                        .asSequence()
                        .toList()
                )
            }
        }
        3 -> {
            run {
                MapUtil.toImmutableList(
                    ServiceLoader.load(ExtensionService::class.java, ExtensionService::class.java.classLoader)
                        .iterator()
                        .asSequence()
                        .toList()
                )
            }
        }
        4 -> {
            // Reading this default fails with IllegalStateException, so a value must be provided
            // before it is read. Branch 14 behaves the same way.
            error("No NoteColorPalette provided")
        }
        5 -> {
            run {
                val accent01 = ColorPalette.swatch01
                val color28 = ColorPalette.swatch28
                val color29 = ColorPalette.swatch29
                // The swatches are passed in the order swatch01, swatch29, swatch28, not in
                // numeric order.
                MultiTintIconColors(
                    accent01,
                    color29,
                    color28,
                )
            }
        }
        6 -> {
            run {
                MainActivity.skipCleanup
                // Fails with the given message while SignInManager.instance is still null, so the
                // sign-in manager must be set up before this default is read.
                checkNotNull(
                    value = SignInManager.instance,
                    lazyMessage = {
                        "SignInProvider not initialized"
                    },
                )
            }
        }
        7 -> {
            run {
                run {
                    null
                }
            }
        }
        8 -> {
            // Each state branch creates a fresh MutableState per call, so separate reads never
            // share state.
            mutableStateOf(true)
        }
        9 -> {
            mutableStateOf(false)
        }
        10 -> {
            mutableStateOf(false)
        }
        11 -> {
            mutableFloatStateOf(0f)
        }
        12 -> {
            mutableStateOf(
                value = PanelMode.TOOLBAR,
            )
        }
        13 -> {
            ConfigHolder()
        }
        14 -> {
            error("No NoteColorPalette provided")
        }
        15 -> {
            // Builds a date format from a DateFormatBlocks value. Branches 15 and 16 differ only
            // in the argument passed.
            LocalDate.Format(DateFormatBlocks(21))
        }
        16 -> {
            LocalDate.Format(DateFormatBlocks(20))
        }
        17 -> {
            LocalDate.Formats.ISO
        }
        18 -> Unit
        19 -> {
            run {
                val local = AsyncImageLocals.local
                AsyncImageDefault
            }
        }
        20 -> {
            AsyncImageConfig.defaultValue
        }
        21 -> {
            run {
                // Sets the global flag as a side effect on every read and returns Unit as the
                // value.
                AppFlags.enabled = true
            }
        }
        22 -> {
            error("CompositionLocal LocalSendContentHandler not present")
        }
        23 -> {
            error("CompositionLocal LocalUrlHandler not present")
        }
        24 -> {
            TimeZone.currentSystemDefault()
        }
        25 -> {
            run {
                val local = UnitsLocals.local
                UnitsHolder
            }
        }
        else -> {
            run {
                val anchor = Anchor.Default
                0f
            }
        }
    }
}
