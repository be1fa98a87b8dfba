package com.dranomex.dranomex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * South Indian chart drawn in a size by size square: a 4 by 4 grid without its middle four cells,
 * each of the twelve outer cells holding one fixed sign, Pisces top left and Aries next to it,
 * running clockwise. Entry i of rashi and planets belongs to house i + 1: its planets (space
 * separated) are written in the cell of its sign, and the cell of the first house's sign, the
 * ascendant, gets a diagonal stroke across its top left corner. A sign of 0 or a null planet
 * string leaves that house out.
 */
public class ChartViewSouth extends View {

    /**
     * Column and row of each sign's cell, Aries (1) first.
     */
    private static final int[][] SIGN_CELL = {
            {1, 0}, {2, 0}, {3, 0}, {3, 1}, {3, 2}, {3, 3},
            {2, 3}, {1, 3}, {0, 3}, {0, 2}, {0, 1}, {0, 0}};

    private int size;
    private int[] rashi;
    private String[] planets;
    private Paint linePaint;
    private Paint planetPaint;

    public ChartViewSouth(Context context, int size, int[] rashi, String[] planets) {
        super(context);
        this.size = size;
        this.rashi = rashi;
        this.planets = planets;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(2f, size / 300f));

        planetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        planetPaint.setColor(Color.BLACK);
        planetPaint.setTextAlign(Paint.Align.CENTER);
        planetPaint.setTextSize(size / 28f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = size;
        float cell = s / 4f;
        float inset = linePaint.getStrokeWidth() / 2f;

        canvas.drawRect(inset, inset, s - inset, s - inset, linePaint);
        // Full-length lines around the empty middle, then the short ones that split the top and
        // bottom rows and the left and right columns.
        canvas.drawLine(cell, 0, cell, s, linePaint);
        canvas.drawLine(3 * cell, 0, 3 * cell, s, linePaint);
        canvas.drawLine(0, cell, s, cell, linePaint);
        canvas.drawLine(0, 3 * cell, s, 3 * cell, linePaint);
        canvas.drawLine(2 * cell, 0, 2 * cell, cell, linePaint);
        canvas.drawLine(2 * cell, 3 * cell, 2 * cell, s, linePaint);
        canvas.drawLine(0, 2 * cell, cell, 2 * cell, linePaint);
        canvas.drawLine(3 * cell, 2 * cell, s, 2 * cell, linePaint);

        if (rashi == null) {
            return;
        }
        for (int i = 0; i < 12 && i < rashi.length; i++) {
            if (rashi[i] < 1 || rashi[i] > 12) {
                continue;
            }
            float left = SIGN_CELL[rashi[i] - 1][0] * cell;
            float top = SIGN_CELL[rashi[i] - 1][1] * cell;
            if (i == 0) {
                canvas.drawLine(left, top + cell * 0.25f, left + cell * 0.25f, top, linePaint);
            }
            if (planets != null && i < planets.length && planets[i] != null) {
                ChartView.drawPlanets(canvas, planetPaint, planets[i], left + cell / 2f, top + cell / 2f, cell * 0.9f);
            }
        }
    }
}
