// Stand-in for ScratchView (no registry here serves it): a grey layer over what lies beneath it that
// the user scratches away by touch. It reports the revealed share as it changes and calls
// onRevealed once, when about half is revealed; reveal() clears what is left.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    private static final int CELLS = 10;
    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private final Paint paint = new Paint();
    private IRevealListener revealListener;
    private boolean revealed;

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    public void reveal() {
        for (boolean[] row : scratched) {
            java.util.Arrays.fill(row, true);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        // Scratching marks cells of a 10 by 10 grid, three by three around the touch, rather than
        // erasing pixels along the finger's path as the library's ScratchView does.
        int column = (int) (event.getX() * CELLS / getWidth());
        int row = (int) (event.getY() * CELLS / getHeight());
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = column - 1; c <= column + 1; c++) {
                if (r >= 0 && r < CELLS && c >= 0 && c < CELLS) {
                    scratched[r][c] = true;
                }
            }
        }
        invalidate();
        float percent = revealedShare();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, percent);
            if (!revealed && percent >= 0.5f) {
                revealed = true;
                revealListener.onRevealed(this);
            }
        }
        return true;
    }

    private float revealedShare() {
        int count = 0;
        for (boolean[] row : scratched) {
            for (boolean cell : row) {
                if (cell) {
                    count++;
                }
            }
        }
        return count / (float) (CELLS * CELLS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) CELLS, cellHeight = getHeight() / (float) CELLS;
        for (int r = 0; r < CELLS; r++) {
            for (int c = 0; c < CELLS; c++) {
                if (!scratched[r][c]) {
                    canvas.drawRect(c * cellWidth, r * cellHeight, (c + 1) * cellWidth, (r + 1) * cellHeight, paint);
                }
            }
        }
    }
}
