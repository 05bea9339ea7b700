package photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The listener for receiving notifications when gestures occur.
 */
public class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {

    public final Attacher attacher;

    public GestureListenerAdapter(Attacher attacher) {
        this.attacher = attacher;
    }

    /**
     * Empty override, so long presses do nothing. Other gestures keep the SimpleOnGestureListener
     * defaults.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        // Long presses are not handled
    }

}
