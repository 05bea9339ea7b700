/*
 * Turns double taps into a three-step zoom cycle on an Attacher and forwards confirmed single taps
 * to it.
 */
package photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击放大缩小
 */
public class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
    
    /**
     * This may be null; both tap callbacks then decline the event by returning false.
     */
    public Attacher attacher;

    public DoubleTapZoomListener(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (attacher == null) {
            return false;
        }
        try {
            // The next scale depends on the current one: below 1.75 goes to 1.75, 1.75 up to 3
            // goes to 3, and 3 or above resets to 1. Repeated double taps starting from 1.0
            // therefore give 1.75, 3.0 and 1.0, each centred on the tap point.
            float scale = attacher.getScale();
            float x = e.getX();
            float y = e.getY();
            // 小于1.75 放大到1.75
            if (scale < 1.75F) {
                attacher.setScale(1.75F, x, y, true);
            }
            // 大于1.75小于3  放大到 3
            else if (scale >= 1.75F && scale < 3.0F) {
                attacher.setScale(3.0F, x, y, true);
            }
            // 超过最大放大倍数3 恢复原大小
            else {
                attacher.setScale(1.0F, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
        }
        // Reports the double tap as handled even when setScale threw the swallowed
        // ArrayIndexOutOfBoundsException.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null) {
            return false;
        }
        attacher.notifyTap();
        // Returning false after notifying means the single tap is not reported as consumed.
        return false;
    }
}
