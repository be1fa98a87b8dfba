package com.dranomex.dranomex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * North Indian chart drawn in a size by size square: the outer square, its two diagonals and the
 * inner diamond make twelve houses, house 1 being the top middle diamond and the houses running
 * anticlockwise from there. Entry i of rashi and planets belongs to house i + 1: its sign number
 * is written near the centre of the chart, its planets (space separated) in the middle of the
 * house. A sign of 0 or a null planet string leaves that part empty.
 */
public class ChartView extends View {

    /**
     * House centres as fractions of the side, house 1 first.
     */
    private static final float[][] PLANET_POS = {
            {0.50f, 0.25f}, {0.25f, 0.08f}, {0.08f, 0.25f}, {0.25f, 0.50f},
            {0.08f, 0.75f}, {0.25f, 0.92f}, {0.50f, 0.75f}, {0.75f, 0.92f},
            {0.92f, 0.75f}, {0.75f, 0.50f}, {0.92f, 0.25f}, {0.75f, 0.08f}};

    /**
     * Sign number places, next to the corner of each house that points to the chart centre.
     */
    private static final float[][] SIGN_POS = {
            {0.50f, 0.42f}, {0.25f, 0.19f}, {0.19f, 0.25f}, {0.42f, 0.50f},
            {0.19f, 0.75f}, {0.25f, 0.81f}, {0.50f, 0.58f}, {0.75f, 0.81f},
            {0.81f, 0.75f}, {0.58f, 0.50f}, {0.81f, 0.25f}, {0.75f, 0.19f}};

    /**
     * Widest planet line per house as a fraction of the side: the side triangles are narrow.
     */
    private static final float[] LINE_WIDTH = {0.30f, 0.30f, 0.15f, 0.30f, 0.15f, 0.30f,
            0.30f, 0.30f, 0.15f, 0.30f, 0.15f, 0.30f};

    private int size;
    private int[] rashi;
    private String[] planets;
    private Paint linePaint;
    private Paint signPaint;
    private Paint planetPaint;

    public ChartView(Context context, int size, int[] rashi, String[] planets) {
        super(context);
        this.size = size;
        this.rashi = rashi;
        this.planets = planets;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(2f, size / 300f));

        signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        signPaint.setColor(Color.RED);
        signPaint.setTextAlign(Paint.Align.CENTER);
        signPaint.setTextSize(size / 30f);

        planetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        planetPaint.setColor(Color.BLACK);
        planetPaint.setTextAlign(Paint.Align.CENTER);
        planetPaint.setTextSize(size / 28f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = size;
        float half = s / 2f;
        float inset = linePaint.getStrokeWidth() / 2f;

        canvas.drawRect(inset, inset, s - inset, s - inset, linePaint);
        canvas.drawLine(0, 0, s, s, linePaint);
        canvas.drawLine(s, 0, 0, s, linePaint);
        canvas.drawLine(half, 0, s, half, linePaint);
        canvas.drawLine(s, half, half, s, linePaint);
        canvas.drawLine(half, s, 0, half, linePaint);
        canvas.drawLine(0, half, half, 0, linePaint);

        for (int i = 0; i < 12; i++) {
            if (rashi != null && i < rashi.length && rashi[i] != 0) {
                canvas.drawText(String.valueOf(rashi[i]), SIGN_POS[i][0] * s,
                        SIGN_POS[i][1] * s + signPaint.getTextSize() / 3f, signPaint);
            }
            if (planets != null && i < planets.length && planets[i] != null) {
                drawPlanets(canvas, planetPaint, planets[i], PLANET_POS[i][0] * s, PLANET_POS[i][1] * s, LINE_WIDTH[i] * s);
            }
        }
    }

    /**
     * Writes the names in as few lines as fit in maxWidth (a name too wide gets a line of its
     * own), the block centred on (cx, cy). ChartViewSouth writes its cells the same way.
     */
    static void drawPlanets(Canvas canvas, Paint planetPaint, String planetStr, float cx, float cy, float maxWidth) {
        String trimmed = planetStr.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String name : trimmed.split("\\s+")) {
            if (line.isEmpty()) {
                line = name;
            } else if (planetPaint.measureText(line + " " + name) <= maxWidth) {
                line = line + " " + name;
            } else {
                lines.add(line);
                line = name;
            }
        }
        lines.add(line);
        float lineHeight = planetPaint.getTextSize() * 1.2f;
        float firstBaseline = cy - (lines.size() - 1) * lineHeight / 2f + planetPaint.getTextSize() / 3f;
        for (int k = 0; k < lines.size(); k++) {
            canvas.drawText(lines.get(k), cx, firstBaseline + k * lineHeight, planetPaint);
        }
    }
}
