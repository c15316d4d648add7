/*
 * Draws one bitmap through its own Matrix and edits that matrix from touches: a drag on the bitmap
 * translates it, and a drag from the scale handle scales and rotates it about the bitmap's centre.
 * mappedPoints turns the bitmap's corners and centre into view coordinates, and onDraw,
 * onTouchEvent and contains work from those points or the matrix. A touch on the bitmap or the
 * delete handle calls the StickerEventListener, so it must be set before touches arrive. inEdit
 * decides whether the border and handles are drawn and whether the handles can be hit.
 */
package stickers.photoeditor.freeappgamedev.customclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker or frame over the whole drawing layout: its bitmap is drawn through a matrix and,
 * in edit, framed with a delete handle on the first corner and a scale/rotate handle on the
 * opposite one. Touches outside the bitmap and its handles fall through to the views below.
 */
public class StickerView extends View {

    /**
     * Gesture state set on ACTION_DOWN and read by each ACTION_MOVE; UP or CANCEL resets it to
     * NONE.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private StickerEventListener listener;
    private boolean inEdit;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels, so the handles keep their size across screens: with density 2 it is 24
        // px.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(StickerEventListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the bitmap only on the first layout, when the old size is 0 x 0, so later size
        // changes keep the user's moves. A 40 x 20 bitmap in a 100 x 80 view starts translated by
        // (30, 30). A bitmap set after that first layout keeps the identity matrix and sits at the
        // origin.
        if (bitmap != null && oldw == 0 && oldh == 0) {
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    /** The bitmap's corners, clockwise from its top left, then its centre, as drawn. */
    private float[] mappedPoints() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Ten floats: four corner pairs at 0 to 7, clockwise, then the centre pair at 8 and 9.
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = mappedPoints();
            // i takes 0, 2, 4, 6; the % 8 wraps the last edge from the bottom-left corner back to
            // the top left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(p[0], p[1], handleRadius, deletePaint);
            canvas.drawCircle(p[4], p[5], handleRadius, scalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false, here or on a miss below, declines the whole gesture: the view gets no
        // later events of it, and the touch reaches the views underneath.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] p = mappedPoints();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so it wins where it overlaps the bitmap. This
                // branch returns before lastX and lastY are set.
                if (inEdit && Math.hypot(x - p[0], y - p[1]) <= handleRadius) {
                    listener.removeSticker();
                    return true;
                }
                if (inEdit && Math.hypot(x - p[4], y - p[5]) <= handleRadius) {
                    mode = SCALE_ROTATE;
                } else if (contains(x, y)) {
                    listener.setActiveSticker(this);
                    listener.bringToFront(this);
                    mode = DRAG;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    float cx = p[8], cy = p[9];
                    // Compares the finger's vector from the centre before and after the move. With
                    // the centre at (50, 50), a move from (60, 50) to (50, 70) gives a scale of 20
                    // / 10 = 2 and a rotation of 90 degrees.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    double degrees = Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    // Both transforms act about the centre, which stays fixed, so p, computed
                    // before the change, still holds it.
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) degrees, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Stored after every handled event, so each move applies only the step since the previous
        // one.
        lastX = x;
        lastY = y;
        return true;
    }

    /** Whether a point of this view falls on the bitmap as drawn. */
    private boolean contains(float x, float y) {
        // Maps the touch back through the inverse matrix and tests it against the bitmap's own
        // rectangle, edges included. A rotated sticker is therefore hit only inside its rotated
        // outline, not its bounding box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }
}
