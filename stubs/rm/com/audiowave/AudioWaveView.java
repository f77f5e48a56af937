// Stand-in for rm.com.audiowave.AudioWaveView (com.github.alxrm:audiowave-progressbar): a View drawing raw audio
// bytes as bars, with a progress 0..100 the user drags; the part before the progress is drawn in the theme's accent
// colour, the rest dimmed.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.FloatIgnoringFunction;

public class AudioWaveView extends View {
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float chunkWidth;
    private final float chunkSpacing;
    private byte[] rawData = new byte[0];
    private int[] peaks;
    private float progress;
    private Function1<? super Float, Unit> onStartTracking = FloatIgnoringFunction.ZERO;
    private Function1<? super Float, Unit> onStopTracking = FloatIgnoringFunction.ONE;
    private Function2<? super Float, ? super Boolean, Unit> onProgressChanged;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bar width and spacing here are fixed at 3 dp and 1 dp, and the colour comes only from
        // the theme's accent, because the attributes passed in are not read; the library's view
        // instead reads XML attributes that set chunk width, spacing and wave colour.
        float density = context.getResources().getDisplayMetrics().density;
        chunkWidth = 3 * density;
        chunkSpacing = density;
        TypedValue accent = new TypedValue();
        int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.GRAY;
        playedPaint.setColor(color);
        restPaint.setColor(color);
        restPaint.setAlpha(Color.alpha(color) / 3);
    }

    public void setRawData(byte[] data) {
        rawData = data != null ? data : new byte[0];
        peaks = null;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    public void setOnStartTracking(Function1<? super Float, Unit> listener) {
        onStartTracking = listener;
    }

    public void setOnStopTracking(Function1<? super Float, Unit> listener) {
        onStopTracking = listener;
    }

    /** Called with the new progress and whether the user moved it. */
    public void setOnProgressChanged(Function2<? super Float, ? super Boolean, Unit> listener) {
        onProgressChanged = listener;
    }

    private void setProgress(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(100f, value));
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.invoke(progress, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = getWidth() > 0 ? event.getX() * 100f / getWidth() : 0f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                onStartTracking.invoke(progress);
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
                setProgress(value, true);
                onStopTracking.invoke(progress);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                onStopTracking.invoke(progress);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        int chunks = (int) ((width + chunkSpacing) / (chunkWidth + chunkSpacing));
        if (chunks <= 0 || rawData.length == 0) {
            return;
        }
        if (peaks == null || peaks.length != chunks) {
            peaks = peaksOf(rawData, chunks);
        }
        float centreY = getPaddingTop() + height / 2f;
        float progressX = left + width * progress / 100f;
        for (int i = 0; i < chunks; i++) {
            float x = left + i * (chunkWidth + chunkSpacing);
            float half = Math.max(chunkWidth, height * peaks[i] / 128f) / 2f;
            canvas.drawRect(x, centreY - half, x + chunkWidth, centreY + half,
                    x < progressX ? playedPaint : restPaint);
        }
    }

    /** The loudest byte (as a signed 8-bit sample) of each of the chunks the data is cut into. */
    private static int[] peaksOf(byte[] data, int chunks) {
        int[] result = new int[chunks];
        for (int i = 0; i < chunks; i++) {
            int from = (int) ((long) i * data.length / chunks);
            int to = Math.max(from + 1, (int) ((long) (i + 1) * data.length / chunks));
            for (int j = from; j < to && j < data.length; j++) {
                result[i] = Math.max(result[i], Math.abs(data[j]));
            }
        }
        return result;
    }
}
