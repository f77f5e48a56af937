package com.kholifa.mplayer.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.playback.visualizer.Chunk;

import com.kholifa.mplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The bars shown on the playing song's row. Every drawing gives each bar a new height, so the
 * bars move while a VisualizerUpdater keeps redrawing the view and stand still when it stops.
 */
public class MusicVisualizer extends View {
    private static final int BAR_COUNT = 4;
    private static final float MIN_HEIGHT = 0.2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<Chunk> chunks = new ArrayList<>();

    public MusicVisualizer(Context context) {
        this(context, null);
    }

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.colorAccent, value, true)) {
            paint.setColor(value.data);
        }
    }

    /** The bars of the last drawing, by x and height. */
    public List<Chunk> getChunks() {
        return chunks;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float slot = (float) getWidth() / BAR_COUNT;
        chunks.clear();
        for (int i = 0; i < BAR_COUNT; i++) {
            float fraction = MIN_HEIGHT + random.nextFloat() * (1f - MIN_HEIGHT);
            chunks.add(new Chunk(i * slot, fraction * height));
        }
        for (Chunk chunk : chunks) {
            canvas.drawRect(chunk.x, height - chunk.size, chunk.x + slot * 0.6f, height, paint);
        }
    }
}
