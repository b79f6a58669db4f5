/*
 * Builds the default brush set when the view model is created: marker, pen, pencil, highlighter
 * and eraser, in that order, are handed to BrushPalette.
 */
package app.drawing.ui;

import androidx.lifecycle.ViewModel;

import app.brush.BrushPalette;

import app.brush.BrushState;
import ink.ToolType;

import app.cache.actions.A_2;
import app.cache.actions.C_2;

public final class InkToolViewModel extends ViewModel {
    public final BrushPalette tools;

    public InkToolViewModel() {
        L9.c_2 brushes = K9.q_2.e();
        long defaultColor = A_2.b;
        // The pen is created first but added second. Widths run 8, 4, 8, 16 and 16, and only the
        // highlighter uses 0.35 as its last argument.
        BrushState pen = new BrushState(defaultColor, 4, ToolType.PEN, 1.0F);
        brushes.add(new BrushState(defaultColor, 8, ToolType.MARKER, 1.0F));
        brushes.add(pen);
        brushes.add(new BrushState(defaultColor, 8, ToolType.PENCIL, 1.0F));
        brushes.add(new BrushState(C_2.d(4294956544L), 16, ToolType.HIGHLIGHTER, 0.35F));
        brushes.add(new BrushState(A_2.h, 16, ToolType.ERASER, 1.0F));
        this.tools = new BrushPalette(K9.q_2.d(brushes));
    }
}
