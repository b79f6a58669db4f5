/*
 * Builds a list of Dot entries for a square grid from a packed size read from state, pairing each
 * point's packed position with its Cell. When r_2.a(size, 0L) holds, y_2.q is returned instead of
 * a list.
 */
package app.velsanor;

import K9.y_2;

import c0.t0_2;

import java.util.ArrayList;

import app.units.r_2;

public final class CellGridFactory implements W9.a {
    public final int gridSize;
    public final float spacing;
    public final t0_2 state;

    public CellGridFactory(int gridSize, float spacing, t0_2 state) {
        this.gridSize = gridSize;
        this.spacing = spacing;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object cells;
        long size = ((r_2) this.state.getValue()).a;
        if (r_2.a(size, 0L)) {
            cells = y_2.q;
        } else {
            int count = this.gridSize;
            // The packed size holds the width in its upper 32 bits and the height in its lower 32;
            // each is divided by gridSize to get the step between lines.
            float width = (int) (size >> 32);
            float divisions = count;
            float cellWidth = width / divisions;
            float cellHeight = ((int) (size & 4294967295L)) / divisions;
            ArrayList list = new ArrayList();
            // Both loops include count, so gridSize n gives (n+1)² entries, ordered by column and
            // then row; a negative gridSize leaves the list empty.
            if (count >= 0) {
                int column = 0;
                while (true) {
                    if (count >= 0) {
                        int row = 0;
                        while (true) {
                            // Cells on the first and last line are pushed inward by the spacing.
                            int columnInset = column == 0 ? 1 : column == count ? -1 : 0;
                            int rowInset = row == 0 ? 1 : row == count ? -1 : 0;
                            float columnPosition = column;
                            // E.g. width 300, gridSize 3 and spacing 10: columns 0 to 3 give x =
                            // 10, 100, 200 and 290.
                            int xBits = Float.floatToRawIntBits((columnPosition * cellWidth) + (this.spacing * columnInset));
                            float rowPosition = row;
                            // The position is packed like the size: x float bits in the upper half
                            // and y float bits in the lower half, masked to stop sign extension.
                            list.add(new Dot(new Cell(row, column), (Float.floatToRawIntBits((rowPosition * cellHeight) + (this.spacing * rowInset)) & 4294967295L) | ((long) xBits << 32)));
                            if (row == count) {
                                break;
                            }
                            row++;
                        }
                    }
                    if (column == count) {
                        break;
                    }
                    column++;
                }
            }
            cells = list;
        }
        return cells;
    }
}
