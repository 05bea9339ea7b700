package photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView's picture zoomable: the view's touches go to a GestureDetector, whose double
 * taps (DoubleTapZoomListener) scale the picture about the tapped point.
 */
public class Attacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    public final ImageView imageView;
    public final GestureDetector gestureDetector;
    /** Fits the drawable into the view. */
    public final Matrix baseMatrix = new Matrix();
    /** The zoom on top of the fit. */
    public final Matrix zoomMatrix = new Matrix();

    public Attacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureListenerAdapter(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapZoomListener(this));
        imageView.setOnTouchListener(this);
        // a drawable that arrives later (Glide loads it) is fitted when the view is laid out again
        imageView.addOnLayoutChangeListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        update();
    }

    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale about the view point (focalX, focalY); the change is applied at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        float factor = scale / getScale();
        zoomMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    /** A single tap on the picture is a click on the view. */
    public void notifyTap() {
        imageView.performClick();
    }

    /** Fits the drawable into the view again, unzoomed. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(matrix);
    }
}
