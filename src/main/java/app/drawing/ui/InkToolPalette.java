/*
 * Draws one icon button for each brush held in the E_2 tool state, in list order. Each button is
 * wired to a SelectToolAction built from its index, the selection callback, the tool state, the
 * brush and the theme. Each tool type's icon is a 32 by 32 vector built on first use and kept in
 * that icon class's static field, so later passes reuse it. The button tint comes from the brush
 * color and the accent colors read from LocalAccentColors. The click action is held by the
 * composer and rebuilt only when one of its checked inputs changes.
 */
package app.drawing.ui;

import J9.z_2;

import app.ui.accent.AccentChipKt;
import app.ui.accent.ColorScheme;

import androidx.compose.foundation.layout.B_2;

import c0.r0_2;

import com.google.android.gms.internal.measurement.E_2;

import icons.InkEraserIcon;
import icons.InkHighlighterIcon;
import icons.InkMarkerIcon;
import icons.InkPenIcon;
import icons.InkPencilIcon;

import ink.BrushState;
import ink.ToolType;

import m0.C_2;

import app.notes.ui.ButtonsKt;

import app.cache.actions.A_2;
import app.cache.actions.h0_2;

/**
 * Holds the three values the buttons need; theme is only forwarded to each SelectToolAction and is
 * never read here.
 */
public final class InkToolPalette implements W9.e_2 {
    /**
     * Its D list supplies the brushes to draw, and its v() result is the brush each entry is
     * compared against with equals to mark the selected one.
     */
    public final E_2 toolState;
    public final W9.a onToolSelected;
    public final r0_2 theme;

    public InkToolPalette(E_2 toolState, W9.a onToolSelected, r0_2 theme) {
        this.toolState = toolState;
        this.onToolSelected = onToolSelected;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.l composer = (c0.l) obj;
        // Same skip check as the other W9.e_2 callbacks: when obj2 & 3 equals 2 and x() returns
        // true, only N() is called and no buttons are drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && ((c0.m_2) composer).x()) {
            ((c0.m_2) composer).N();
        } else {
            E_2 toolState = this.toolState;
            // size is read once before the loop, so the loop walks exactly that many entries by
            // index.
            int size = ((C_2) toolState.D).size();
            for (int i = 0; i < size; i++) {
                BrushState brushState = (BrushState) ((C_2) toolState.D).get(i);
                c0.m_2 composerImpl = (c0.m_2) composer;
                // Passes the brush's tool type to R with a fixed integer. The last p(false) of the
                // loop body is its matching close, since each U in between has its own p(false).
                composerImpl.R(-1074694947, brushState.toolType);
                ToolType toolType = brushState.toolType;
                B0.e_2 imageVector;
                // Icons are built once and cached, picked by the tool's ordinal.
                switch (toolType.ordinal()) {
                    case 0: {
                        imageVector = InkMarkerIcon.vector;
                        if (imageVector == null) {
                            float iconSize = 32;
                            // Both the size and viewport values are set to 32; the marker's
                            // coordinates stay between 3.0 and 29.003, inside that box.
                            B0.e_2.a vectorImageBuilder = new B0.e_2.a("InkMarker", iconSize, iconSize, 32.0F, 32.0F, 0L, 0, false, 224);
                            h0_2 fill = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            int defaultFillType = B0.s_2.a;
                            B0.f_2 pathBuilder = I2.a.d(7.771F, 28.638F, 6.463F, 27.33F);
                            pathBuilder.f(5.178F, 28.613F);
                            pathBuilder.b(4.923F, 28.868F, 4.623F, 28.997F, 4.277F, 29.0F);
                            pathBuilder.b(3.93F, 29.003F, 3.632F, 28.874F, 3.384F, 28.613F);
                            pathBuilder.b(3.128F, 28.358F, 3.0F, 28.059F, 3.0F, 27.715F);
                            pathBuilder.b(3.0F, 27.372F, 3.127F, 27.073F, 3.382F, 26.818F);
                            pathBuilder.f(4.667F, 25.533F);
                            pathBuilder.f(3.359F, 24.208F);
                            pathBuilder.f(23.191F, 4.381F);
                            pathBuilder.b(23.444F, 4.127F, 23.733F, 4.0F, 24.056F, 4.0F);
                            pathBuilder.b(24.38F, 4.0F, 24.668F, 4.127F, 24.92F, 4.381F);
                            pathBuilder.f(27.621F, 7.08F);
                            pathBuilder.b(27.874F, 7.332F, 28.0F, 7.621F, 28.0F, 7.944F);
                            pathBuilder.b(28.0F, 8.268F, 27.874F, 8.556F, 27.621F, 8.809F);
                            pathBuilder.f(7.771F, 28.638F);
                            pathBuilder.a();
                            pathBuilder.h(14.447F, 15.359F);
                            pathBuilder.f(5.577F, 24.21F);
                            pathBuilder.f(7.788F, 26.42F);
                            pathBuilder.f(16.641F, 17.552F);
                            pathBuilder.f(14.447F, 15.359F);
                            pathBuilder.a();
                            // The marker is added with a fill, a null stroke and width 0. The pen,
                            // pencil, highlighter and eraser paths all pass a stroke of width 2
                            // instead.
                            B0.e_2.a.c(vectorImageBuilder, pathBuilder.a, 0, fill, null, 0.0F, 0, 0, 4.0F);
                            imageVector = vectorImageBuilder.d();
                            // Stored back so that the next pass, or any other code reading
                            // InkMarkerIcon.vector, takes the non-null path above.
                            InkMarkerIcon.vector = imageVector;
                        }
                        break;
                    }
                    case 1: {
                        imageVector = InkPenIcon.vector;
                        if (imageVector == null) {
                            float iconSize = (float) 32.0;
                            B0.e_2.a vectorImageBuilder = new B0.e_2.a("InkPen", iconSize, iconSize, 32.0F, 32.0F, 0L, 0, false, 224);
                            // The pen is made of two paths, each with a C_2.b(0) fill and a stroke
                            // of width 2. The first is a short three-point run; the second, longer
                            // path follows at 184.
                            h0_2 fill = new h0_2(app.cache.actions.C_2.b(0));
                            h0_2 stroke = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            B0.f_2 pathBuilder = I2.a.d(18.6665F, 8.0F, 27.9998F, 17.3333F);
                            pathBuilder.f(22.6665F, 22.6667F);
                            B0.e_2.a.c(vectorImageBuilder, pathBuilder.a, 0, fill, stroke, 2.0F, 1, 1, 4.0F);
                            h0_2 bodyFill = new h0_2(app.cache.actions.C_2.b(0));
                            h0_2 bodyStroke = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            B0.f_2 bodyPath = I2.a.d(5.3333F, 26.6668F, 7.6906F, 24.3094F);
                            bodyPath.h(7.7706F, 24.2294F);
                            bodyPath.b(8.4781F, 24.9362F, 9.4372F, 25.3331F, 10.4373F, 25.3331F);
                            bodyPath.b(11.4373F, 25.3331F, 12.3964F, 24.9362F, 13.1039F, 24.2294F);
                            bodyPath.f(27.2186F, 10.1148F);
                            bodyPath.b(27.4663F, 9.8671F, 27.6628F, 9.5731F, 27.7969F, 9.2495F);
                            bodyPath.b(27.931F, 8.9259F, 28.0F, 8.5791F, 28.0F, 8.2288F);
                            bodyPath.b(28.0F, 7.8785F, 27.931F, 7.5316F, 27.7969F, 7.208F);
                            bodyPath.b(27.6628F, 6.8844F, 27.4663F, 6.5904F, 27.2186F, 6.3428F);
                            bodyPath.f(25.6573F, 4.7814F);
                            bodyPath.b(25.4096F, 4.5337F, 25.1156F, 4.3372F, 24.792F, 4.2031F);
                            bodyPath.b(24.4684F, 4.069F, 24.1215F, 4.0F, 23.7713F, 4.0F);
                            bodyPath.b(23.421F, 4.0F, 23.0741F, 4.069F, 22.7505F, 4.2031F);
                            bodyPath.b(22.4269F, 4.3372F, 22.1329F, 4.5337F, 21.8853F, 4.7814F);
                            bodyPath.f(7.7706F, 18.8961F);
                            bodyPath.b(7.0638F, 19.6036F, 6.6669F, 20.5627F, 6.6669F, 21.5628F);
                            bodyPath.b(6.6669F, 22.5628F, 7.0638F, 23.5219F, 7.7706F, 24.2294F);
                            bodyPath.a();
                            B0.e_2.a.c(vectorImageBuilder, bodyPath.a, 0, bodyFill, bodyStroke, 2.0F, 1, 1, 4.0F);
                            imageVector = vectorImageBuilder.d();
                            InkPenIcon.vector = imageVector;
                        }
                        break;
                    }
                    case 2: {
                        imageVector = InkPencilIcon.vector;
                        if (imageVector == null) {
                            float iconSize = 32;
                            B0.e_2.a vectorImageBuilder = new B0.e_2.a("InkPencil", iconSize, iconSize, 32.0F, 32.0F, 0L, 0, false, 224);
                            h0_2 stroke = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            int defaultFillType = B0.s_2.a;
                            // The pencil uses a single stroke-only path with a null fill. The run
                            // that begins with h at 17.699, 7.152 adds a two-point segment to that
                            // same path.
                            B0.f_2 pathBuilder = I2.a.d(3.702F, 26.377F, 4.511F, 20.828F);
                            pathBuilder.b(4.56F, 20.465F, 4.726F, 20.128F, 4.984F, 19.868F);
                            pathBuilder.f(20.666F, 4.165F);
                            pathBuilder.b(20.869F, 3.959F, 21.121F, 3.809F, 21.399F, 3.73F);
                            pathBuilder.b(21.677F, 3.65F, 21.971F, 3.644F, 22.252F, 3.711F);
                            pathBuilder.b(23.692F, 4.109F, 24.997F, 4.889F, 26.028F, 5.969F);
                            pathBuilder.b(27.105F, 7.008F, 27.881F, 8.32F, 28.271F, 9.764F);
                            pathBuilder.b(28.338F, 10.045F, 28.332F, 10.339F, 28.252F, 10.617F);
                            pathBuilder.b(28.172F, 10.895F, 28.022F, 11.148F, 27.816F, 11.351F);
                            pathBuilder.f(12.118F, 27.033F);
                            pathBuilder.b(11.857F, 27.291F, 11.52F, 27.457F, 11.156F, 27.505F);
                            pathBuilder.f(5.608F, 28.315F);
                            pathBuilder.b(5.346F, 28.353F, 5.079F, 28.329F, 4.828F, 28.244F);
                            pathBuilder.b(4.577F, 28.16F, 4.349F, 28.018F, 4.163F, 27.829F);
                            pathBuilder.b(3.978F, 27.64F, 3.839F, 27.41F, 3.759F, 27.158F);
                            pathBuilder.b(3.679F, 26.905F, 3.659F, 26.638F, 3.702F, 26.376F);
                            pathBuilder.h(17.699F, 7.152F);
                            pathBuilder.f(24.85F, 14.303F);
                            B0.e_2.a.c(vectorImageBuilder, pathBuilder.a, 0, null, stroke, 2.0F, 1, 1, 4.0F);
                            imageVector = vectorImageBuilder.d();
                            InkPencilIcon.vector = imageVector;
                        }
                        break;
                    }
                    case 3: {
                        imageVector = InkHighlighterIcon.vector;
                        if (imageVector == null) {
                            float iconSize = 32;
                            B0.e_2.a vectorImageBuilder = new B0.e_2.a("InkHighlighter", iconSize, iconSize, 32.0F, 32.0F, 0L, 0, false, 224);
                            h0_2 stroke = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            // Unlike the other icons, this first path starts from an empty B0.f_2
                            // rather than I2.a.d. Both highlighter paths, like the eraser's, end
                            // their c call with 1.0, where the marker, pen and pencil use 4.0.
                            B0.f_2 pathBuilder = new B0.f_2();
                            pathBuilder.h(12.0F, 14.6665F);
                            pathBuilder.f(4.0F, 22.6665F);
                            pathBuilder.i(26.6665F);
                            pathBuilder.d(16.0F);
                            pathBuilder.f(20.0F, 22.6665F);
                            B0.e_2.a.c(vectorImageBuilder, pathBuilder.a, 0, null, stroke, 2.0F, 1, 1, 1.0F);
                            h0_2 tipStroke = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            // A second stroke-only path with its own h0_2 instance; its
                            // coordinates run from 5.33 to 29.33, inside the 32 viewport.
                            B0.f_2 tipPath = I2.a.d(29.3333F, 15.9999F, 23.1999F, 22.1333F);
                            tipPath.b(22.7015F, 22.6219F, 22.0313F, 22.8955F, 21.3333F, 22.8955F);
                            tipPath.b(20.6353F, 22.8955F, 19.9651F, 22.6219F, 19.4666F, 22.1333F);
                            tipPath.f(12.5333F, 15.1999F);
                            tipPath.b(12.0447F, 14.7014F, 11.771F, 14.0313F, 11.771F, 13.3333F);
                            tipPath.b(11.771F, 12.6352F, 12.0447F, 11.9651F, 12.5333F, 11.4666F);
                            tipPath.f(18.6666F, 5.33325F);
                            B0.e_2.a.c(vectorImageBuilder, tipPath.a, 0, null, tipStroke, 2.0F, 1, 1, 1.0F);
                            imageVector = vectorImageBuilder.d();
                            InkHighlighterIcon.vector = imageVector;
                        }
                        break;
                    }
                    case 4: {
                        imageVector = InkEraserIcon.vector;
                        if (imageVector == null) {
                            float iconSize = 32;
                            B0.e_2.a vectorImageBuilder = new B0.e_2.a("InkEraser", iconSize, iconSize, 32.0F, 32.0F, 0L, 0, false, 224);
                            h0_2 stroke = new h0_2(app.cache.actions.C_2.d(4278190080L));
                            // Every eraser run, including the three that begin with h, goes into
                            // this one builder and is added by a single c call with stroke width
                            // 2.
                            B0.f_2 pathBuilder = I2.a.d(11.6505F, 10.3734F, 6.46249F, 15.6761F);
                            pathBuilder.b(4.9025F, 17.2707F, 4.1225F, 18.0681F, 4.0171F, 19.0401F);
                            pathBuilder.b(3.9949F, 19.2463F, 3.9949F, 19.4525F, 4.0171F, 19.6587F);
                            pathBuilder.b(4.1238F, 20.6321F, 4.9025F, 21.4281F, 6.4625F, 23.0227F);
                            pathBuilder.f(6.66115F, 23.2254F);
                            pathBuilder.b(7.4931F, 24.0774F, 7.9105F, 24.5027F, 8.4078F, 24.7881F);
                            pathBuilder.b(8.6994F, 24.9552F, 9.0056F, 25.0845F, 9.3265F, 25.1761F);
                            pathBuilder.b(9.8772F, 25.3334F, 10.4678F, 25.3334F, 11.6505F, 25.3334F);
                            pathBuilder.b(12.8318F, 25.3334F, 13.4238F, 25.3334F, 13.9745F, 25.1761F);
                            pathBuilder.b(14.2954F, 25.0836F, 14.6012F, 24.9547F, 14.8918F, 24.7894F);
                            pathBuilder.b(15.3905F, 24.5027F, 15.8065F, 24.0774F, 16.6385F, 23.2254F);
                            pathBuilder.f(20.4318F, 19.3494F);
                            pathBuilder.h(11.6505F, 10.3734F);
                            pathBuilder.f(16.4265F, 5.49741F);
                            pathBuilder.b(18.2745F, 3.6107F, 19.1998F, 2.6667F, 20.3505F, 2.6667F);
                            pathBuilder.b(21.5012F, 2.6667F, 22.4252F, 3.6107F, 24.2718F, 5.5001F);
                            pathBuilder.f(25.2625F, 6.51341F);
                            pathBuilder.b(27.0878F, 8.3774F, 27.9998F, 9.3108F, 27.9998F, 10.4667F);
                            pathBuilder.b(27.9998F, 11.6227F, 27.0865F, 12.5547F, 25.2612F, 14.4187F);
                            pathBuilder.f(20.4318F, 19.3494F);
                            pathBuilder.h(11.6505F, 10.3734F);
                            pathBuilder.f(20.4318F, 19.3494F);
                            pathBuilder.h(13.3332F, 29.3334F);
                            pathBuilder.d(27.9998F);
                            B0.e_2.a.c(vectorImageBuilder, pathBuilder.a, 0, null, stroke, 2.0F, 1, 1, 1.0F);
                            imageVector = vectorImageBuilder.d();
                            InkEraserIcon.vector = imageVector;
                        }
                        break;
                    }
                    default:
                        // Reached only for a ToolType ordinal above 4. The exception leaves the
                        // loop after R was called for this brush but before its button is drawn.
                        throw new F5.k();
                }
                // The eraser is matched by enum identity, so even when selected it goes through
                // the accent branch below.
                boolean isEraser = toolType == ToolType.ERASER;
                // Selection is equality with toolState.v(), so two equal brushes in the list would
                // both count as selected.
                boolean isSelected = brushState.equals(toolState.v());
                composerImpl.U(-1074679633);
                long color = brushState.color;
                // The selected tool keeps its own color unless it matches the primary accent color;
                // every other tool and the eraser use the secondary accent color.
                boolean useAccentColor;
                // Example: a selected pen runs A_2.d(color, colorScheme.primary) and takes the
                // secondary accent only if that returns true. A selected eraser, or any unselected
                // brush, skips the call and goes straight to secondary.
                if (isSelected && !isEraser) {
                    composerImpl.U(80669495);
                    ColorScheme colorScheme = (ColorScheme) composerImpl.k(AccentChipKt.LocalAccentColors);
                    composerImpl.p(false);
                    useAccentColor = A_2.d(color, colorScheme.primary);
                } else {
                    useAccentColor = true;
                }
                // Closes the U(-1074679633) opened before the color choice; the inner U(80669495)
                // and p(false) pair only surround the LocalAccentColors read.
                composerImpl.p(false);
                if (useAccentColor) {
                    composerImpl.U(80669495);
                    // LocalAccentColors is read again rather than reused from the branch above,
                    // because that branch does not run for unselected brushes or the eraser.
                    ColorScheme colorScheme = (ColorScheme) composerImpl.k(AccentChipKt.LocalAccentColors);
                    composerImpl.p(false);
                    color = colorScheme.secondary;
                }
                float iconSize = 32;
                // The enum constant's name, such as ERASER, becomes the button's content
                // description; no string resource is looked up.
                String contentDescription = toolType.name();
                androidx.compose.ui.g_2 modifier = B_2.k(androidx.compose.ui.g_2.a.q, 0.0F, 0.0F, 0.0F, 13, 7);
                composerImpl.U(-1074671755);
                // Four change checks feed one flag: the loop index through e, and the callback,
                // tool state and brush through g. The non-short-circuit | makes every check run on
                // each pass.
                boolean indexChanged = composerImpl.e(i);
                W9.a onToolSelected = this.onToolSelected;
                boolean changed = indexChanged | composerImpl.g(onToolSelected) | composerImpl.g(toolState) | composerImpl.g(brushState);
                Object rememberedValue = composerImpl.H();
                // A new SelectToolAction is built and stored with f0 when any checked input
                // changed or when H() returns the c0.l.a.a sentinel. Otherwise the stored action
                // is reused. theme is captured but not checked, so a different theme alone does
                // not rebuild the action.
                if (changed || rememberedValue == c0.l.a.a) {
                    rememberedValue = new SelectToolAction(i, onToolSelected, toolState, brushState, this.theme);
                    composerImpl.f0(rememberedValue);
                }
                W9.a onClick = (W9.a) rememberedValue;
                composerImpl.p(false);
                // The button draws the cached icon with the chosen tint wrapped in A_2, the size
                // 32 and the tool-name label. Its click runs the remembered SelectToolAction.
                ButtonsKt.iconButton(onClick, imageVector, modifier, 0.0F, false, contentDescription, new A_2(color), iconSize, null, composerImpl, 113246592, 24);
                composerImpl.p(false);
            }
        }
        // Returns z_2.a whether or not the skip path was taken.
        return z_2.a;
    }
}
