/*
 * Combines several callback and configuration roles in one class keyed by type. buildOverlay turns
 * an ImageEditorState into an ImageOverlay that holds the editor's matrix and a two-entry layer
 * list. selectVersion compares the local and remote versions from a VersionSource. zza_2 returns
 * one typed value chosen by type. The result and lifecycle callbacks do nothing.
 */
package flags

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.common.api.internal.s_2
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n3
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.gson.internal.l
import config.ConfigSelection
import config.ConfigSource
import config.VersionSource
import app.ui.result.ViewDecorHelper
import app.editor2.ImageEditorState
import events.EventCallback
import java.io.Serializable
import java.util.LinkedHashMap
import tasks.TaskCallback
import widget.ImageLayer
import widget.ImageLayerList
import widget.ImageOverlay

class FlagProvider(val type: Int) : ViewDecorHelper, ConfigSource, EventCallback, TaskCallback, s_2, l {
    companion object {
        /**
         * A shared mutable slot that starts as null; nothing in this class assigns it.
         */
        @JvmField
        var instance: FlagProvider? = null

        @JvmStatic
        fun buildOverlay(rasmContext: ImageEditorState): ImageOverlay? {
            // Returns null before any other editor field is read.
            if (rasmContext.bitmapHolder == null) {
                return null
            }
            val enabled = rasmContext.transformHelper.enabled
            val selectedIndex = rasmContext.selectedIndex
            val matrix = rasmContext.matrix
            // Both branches build the same list, the selected index with a bitmap-sized Rect
            // followed by an ImageLayerList of one bitmap; transformHelper.enabled only chooses
            // enabledBitmap over defaultBitmap.
            if (enabled) {
                val bounds = ImageOverlay(
                    selectedIndex,
                    Rect(0, 0, rasmContext.bitmapWidth(), rasmContext.bitmapHeight())
                )
                // A null enabledBitmap fails this non-null cast.
                val maskListLayer = ImageLayerList(rasmContext.bitmapHolder!!.enabledBitmap as Bitmap)
                val layers = listOf<ImageLayer>(bounds, maskListLayer)
                val layerList = ImageLayerList()
                layerList.layers = layers
                return ImageOverlay(matrix, layerList)
            }
            val bounds = ImageOverlay(
                selectedIndex,
                Rect(0, 0, rasmContext.bitmapWidth(), rasmContext.bitmapHeight())
            )
            val maskListLayer = ImageLayerList(rasmContext.bitmapHolder!!.defaultBitmap as Bitmap)
            val layers = listOf<ImageLayer>(bounds, maskListLayer)
            val layerList = ImageLayerList()
            layerList.layers = layers
            return ImageOverlay(matrix, layerList)
        }
    }

    /**
     * The four result and lifecycle callbacks ignore their arguments and return at once.
     */
    override fun onResult(code: Int, data: Serializable?) {
    }

    override fun onError(error: Throwable?, message: String?, progress: Float) {
    }

    override fun onStart() {
    }

    override fun onFailure(exception: Exception?, message: String?) {
    }

    override fun selectVersion(context: Context, name: String, source: VersionSource): ConfigSelection {
        val selection = ConfigSelection()
        // A local version of 0 counts as absent, and the remote lookup then gets true as its third
        // argument; any other local version passes false.
        selection.localVersion = source.getLocalVersion(context, name)
        if (selection.localVersion != 0) {
            selection.remoteVersion = source.getRemoteVersion(context, name, false)
        } else {
            selection.remoteVersion = source.getRemoteVersion(context, name, true)
        }
        val local = selection.localVersion
        val remote = selection.remoteVersion
        // 0 when neither version exists, -1 when the local one is at least as new, else 1
        selection.selection = if (local == 0 && remote == 0) {
            0
        } else if (local >= remote) {
            -1
        } else {
            1
        }
        return selection
    }

    /**
     * Each call returns a new, empty LinkedHashMap, so entries keep insertion order and no map is
     * shared between callers.
     */
    override fun q(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * type picks one static value and its result type: 10 and 12 give Long, 13, 14, 15 and 22 give
     * Int, 16 and 17 a nullable String, and every other type, including those below 9 and above
     * 24, gives Boolean. The first statement of each branch only casts C.get() and its value is
     * not used; a ClassCastException there or in the result cast ends the call.
     */
    override fun zza_2(): Any? {
        return when (this.type) {
            9 -> {
                (t3_2.C.get() as w3_2) as v3_2
                v3_2.a.a() as Boolean
            }

            10 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                X2_2.I.a() as Long
            }

            11 -> {
                (g3_2.C.get() as f3_2) as i3_2
                i3_2.b.a() as Boolean
            }

            12 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                X2_2.W.a() as Long
            }

            // toInt keeps the low 32 bits of the Long, so 4294967297 becomes 1 and values above
            // Int.MAX_VALUE can turn negative.
            13 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                (X2_2.p.a() as Long).toInt()
            }

            14 -> {
                (W3_2.C.get() as V3_2) as Y3_2
                (Y3_2.d.a() as Long).toInt()
            }

            15 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                (X2_2.m.a() as Long).toInt()
            }

            16 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                X2_2.F.a() as String?
            }

            17 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                X2_2.v.a() as String?
            }

            18 -> {
                (y3_2.C.get() as x3_2) as A3_2
                A3_2.b.a() as Boolean
            }

            19 -> {
                (o4_2.C.get() as n4_2) as q4_2
                q4_2.a.a() as Boolean
            }

            20 -> {
                (j4_2.C.get() as m4_2) as l4_2
                l4_2.c.a() as Boolean
            }

            21 -> {
                (j4_2.C.get() as m4_2) as l4_2
                l4_2.a.a() as Boolean
            }

            22 -> {
                (V2_2.C.get() as Y2_2) as X2_2
                (X2_2.R.a() as Long).toInt()
            }

            23 -> {
                (c4_2.C.get() as b4_2) as e4_2
                e4_2.d.a() as Boolean
            }

            24 -> {
                (n3.C.get() as q3_2) as p3_2
                p3_2.b.a() as Boolean
            }

            else -> {
                (L3_2.C.get() as O3_2) as N3_2
                N3_2.a.a() as Boolean
            }
        }
    }
}
