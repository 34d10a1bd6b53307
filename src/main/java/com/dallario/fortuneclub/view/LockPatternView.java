/*
 * Draws a 3x3 grid of dots and builds a pattern from the dots a finger passes over, as an ordered
 * list of shared Cell objects. onTouchEvent drives everything: a press clears the old pattern,
 * detectAndAddHit adds cells as the finger moves, and lifting the finger reports the finished
 * list. onDraw paints from the same pattern, drawn and inProgress state. drawn[row][column] is
 * true exactly when that cell is in pattern, and addCell and clearPattern keep the two in step.
 * Listener callbacks receive the view's own pattern list, not a copy, so that list changes when
 * the next touch begins.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3手势密码盘。手指按下开始，划过的点依次连成图案，抬起时图案完成并回调OnPatternListener。
 * 图案保留显示，直到clearPattern()或下一次按下。
 */
public class LockPatternView extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#cccccc");
    private static final int COLOR_SELECTED = Color.parseColor("#0288ce");

    /**
     * 图案中的一个点，row和column取0到2
     */
    public static class Cell {
        public final int row;
        public final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Built once in the constructor, so the same Cell object stands for a grid position in every
     * pattern.
     */
    private final Cell[][] cells = new Cell[3][3];
    /**
     * Fast membership test for pattern, indexed as [row][column].
     */
    private final boolean[][] drawn = new boolean[3][3];
    /**
     * The touched cells in order. A cell appears at most once.
     */
    protected final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from the first hit dot until the finger lifts or the gesture is cancelled.
     */
    private boolean inProgress;
    /**
     * Last touch position, used to draw the line from the last cell to the finger.
     */
    private float touchX, touchY;
    private OnPatternListener onPatternListener;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cells[i][j] = new Cell(i, j);
            }
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * Removes the pattern from the view without calling any listener.
     */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                drawn[i][j] = false;
            }
        }
        inProgress = false;
        invalidate();
    }

    private void notifyPatternStarted() {
        if (onPatternListener != null) {
            onPatternListener.onPatternStart();
        }
    }

    protected void notifyPatternCleared() {
        if (onPatternListener != null) {
            onPatternListener.onPatternCleared();
        }
    }

    private void notifyCellAdded() {
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(pattern);
        }
    }

    protected void notifyPatternDetected() {
        if (onPatternListener != null) {
            onPatternListener.onPatternDetected(pattern);
        }
    }

    private float cellWidth() {
        // Padding is removed before the space is split into thirds. For a 300 px wide view with no
        // padding, each cell is 100 px, centerX(1) is 150 and radius() is 30.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /**
     * Adds the cell under (x, y), if it is not in the pattern yet. Jumping over a cell in a
     * straight line (for example from 000 to 002) adds the cell in between first.
     */
    private boolean detectAndAddHit(float x, float y) {
        // The int cast truncates toward zero, so a touch slightly left of or above the padding
        // still maps to index 0. The radius test below rejects such a touch.
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (row < 0 || row > 2 || column < 0 || column > 2 || drawn[row][column]) {
            return false;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // A touch counts only inside the drawn circle, whose radius is 0.3 of the smaller cell
        // side, not anywhere in the cell.
        if (dx * dx + dy * dy > radius() * radius()) {
            return false;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = row - last.row;
            int dc = column - last.column;
            // Each offset must be 0 or ±2. Both cannot be 0, because the last cell is already
            // drawn and was rejected above. From (0,0) to (2,2) the check adds (1,1) first; from
            // (0,0) to (1,2) it adds nothing in between.
            if ((dr == 0 || Math.abs(dr) == 2) && (dc == 0 || Math.abs(dc) == 2)) {
                // addCell skips the middle cell if it is already in the pattern.
                addCell(last.row + dr / 2, last.column + dc / 2);
            }
        }
        addCell(row, column);
        return true;
    }

    private void addCell(int row, int column) {
        if (!drawn[row][column]) {
            drawn[row][column] = true;
            pattern.add(cells[row][column]);
            // Called once for each new cell, including an in-between cell, and always after the
            // list has been updated.
            notifyCellAdded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets a disabled view pass touches on to its parent.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The previous pattern stays on screen until this next press clears it and tells
                // the listener.
                if (!pattern.isEmpty()) {
                    clearPattern();
                    notifyPatternCleared();
                }
                // A press between dots does not start the pattern. The MOVE branch starts it at
                // the first dot the finger reaches.
                if (detectAndAddHit(touchX, touchY)) {
                    inProgress = true;
                    notifyPatternStarted();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!inProgress && detectAndAddHit(touchX, touchY)) {
                    inProgress = true;
                    notifyPatternStarted();
                } else if (inProgress) {
                    detectAndAddHit(touchX, touchY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A press and lift that never hit a dot reports nothing.
                if (inProgress) {
                    inProgress = false;
                    invalidate();
                    // inProgress is cleared and a redraw is requested before the callback, so the
                    // trailing line to the finger is gone.
                    notifyPatternDetected();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    // A cancelled gesture drops the partial pattern instead of reporting it.
                    clearPattern();
                    notifyPatternCleared();
                }
                return true;
        }
        // Other actions, such as a second pointer going down, are not consumed.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        // Lines joining the pattern, and from its last cell to the finger while drawing.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(COLOR_SELECTED);
        // Stroke widths scale with the radius, so the drawing keeps its proportions at any view
        // size.
        paint.setStrokeWidth(radius / 6);
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row),
                    paint);
        }
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        // Dots are painted after the lines, so the filled inner dot of each selected cell sits on
        // top of the line ends.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float cx = centerX(j);
                float cy = centerY(i);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 15);
                paint.setColor(drawn[i][j] ? COLOR_SELECTED : COLOR_NORMAL);
                canvas.drawCircle(cx, cy, radius, paint);
                if (drawn[i][j]) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, radius / 3, paint);
                }
            }
        }
    }
}
