/*
 * Keeps its own Matrix as the ImageView's image matrix. onSizeChanged resets it to fit the
 * drawable, the ScaleGestureDetector's onScale scales it about the pinch focus, and single-finger
 * moves translate it. Every event goes to the detector first, and lastX and lastY carry the
 * previous touch, so each move adds only its own step.
 */
package stickers.photoeditor.freeappgamedev.customclass;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The editor's main photo: shown fitted and centred, pinch-zoomed about the fingers' focus with
 * two fingers and dragged with one.
 */
public class ZoomableImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With MATRIX, the image matrix alone places the drawable.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Scaling about the focus keeps the point between the fingers still on screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
            // The smaller ratio fits the whole drawable: a 40 x 20 image in a 400 x 300 view gets
            // scale 10, becomes 400 x 200 and is moved down by 50 to centre it. Each size change
            // redoes this and drops any zoom or drag.
            float scale = Math.min(w / dw, h / dh);
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - dw * scale) / 2, (h - dh * scale) / 2);
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only single-finger moves drag, so moves during a pinch change only the scale.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // After a finger lifts, follow the one that stays so that the drag does not jump.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
