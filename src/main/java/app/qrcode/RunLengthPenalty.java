/*
 * Scores runs of identical cells in a byte grid, scanning rows when rowMode is true and columns
 * otherwise. It adds a penalty for each long run in the manner of QR mask evaluation.
 */
package app.qrcode;

import app.log.ActivityCallback;

import app.grid.ByteGrid;

public final class RunLengthPenalty {
    public static ActivityCallback callback;

    public static int countRunPenalty(ByteGrid grid, boolean rowMode) {
        int width = grid.width;
        int height = grid.height;
        int outerLimit = rowMode ? height : width;
        int innerLimit = rowMode ? width : height;
        int totalPenalty = 0;

        for (int i = 0; i < outerLimit; i++) {
            int runLength = 0;
            // With runLength at 0 and prevBit at -1, the first cell always starts a run of length
            // 1.
            byte prevBit = -1;
            
            for (int j = 0; j < innerLimit; j++) {
                byte bit = rowMode ? grid.cells[i][j] : grid.cells[j][i];
                
                if (bit == prevBit) {
                    runLength++;
                } else {
                    // A run of 5 or more scores its length minus 2, so 5 scores 3 and 7 scores 5;
                    // shorter runs score nothing.
                    if (runLength >= 5) {
                        totalPenalty += (runLength - 2);
                    }
                    prevBit = bit;
                    runLength = 1;
                }
            }
            
            // Scores a run that reaches the end of the line, since the inner loop scores a run
            // only when a different cell follows it.
            if (runLength >= 5) {
                totalPenalty += (runLength - 2);
            }
        }
        return totalPenalty;
    }
}
