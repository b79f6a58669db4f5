/*
 * An immutable row and column pair with value equality, so two cells at the same position are
 * equal and hash alike.
 */
package app.velsanor;


public final /* data */ class Cell {
    public final int row;
    public final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Cell)) {
            return false;
        }
        
        Cell cell = (Cell) o;
        if (this.row != cell.row) {
            return false;
        }
        return this.column == cell.column;
    }

    @Override
    public final int hashCode() {
        // The hash is row * 31 + column. For example, Cell(1, 2) hashes to 33, the same as Cell(0,
        // 33), and equals still tells the two apart.
        int r = Integer.hashCode(this.row) * 31;
        int c = Integer.hashCode(this.column);
        return r + c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Cell(row=");
        sb.append(row);
        sb.append(", column=");
        return sb.append(column).append(')').toString();
    }
}
