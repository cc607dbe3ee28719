/*
 * Holds a rectangular grid of bytes stored row by row as cells[y][x], so every accessor takes x
 * then y but indexes the row first; toString renders the grid as text.
 */
package app.grid;

public final class ByteGrid {

    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        // Creates height rows of width bytes each, all starting at zero.
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte getCell(int x, int y) {
        return cells[y][x];
    }

    public final void setCell(int x, int y, int val) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1.
        cells[y][x] = (byte) val;
    }

    public final void setFlag(int x, int y, boolean val) {
        cells[y][x] = (byte) (val ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Reserves two characters per cell; the newlines may grow the buffer past this hint.
        StringBuilder s = new StringBuilder(width * height * 2 + 2);
        for (int y = 0; y < height; y++) {
            byte[] row = cells[y];
            for (int x = 0; x < width; x++) {
                byte val = row[x];
                // Each cell prints as two characters: 0 and 1 get a leading space, and any other
                // value prints as two spaces.
                switch (val) {
                    case 0:
                        s.append(" 0");
                        break;
                    case 1:
                        s.append(" 1");
                        break;
                    default:
                        s.append("  ");
                        break;
                }
            }
            s.append('\n');
        }
        return s.toString();
    }
}
