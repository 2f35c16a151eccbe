package br.com.dalvevo.posthaus.site.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports horizontal scroll steps. It also reports a release that the gesture
 * detector did not consume.
 */
public abstract class OnScrollListener implements View.OnTouchListener{

    private final GestureDetector mGestureDetector;

    private final class OnSwipeGestureListener extends GestureDetector.SimpleOnGestureListener{

        /**
         * Returning true makes onTouch return true for ACTION_DOWN. The view then keeps receiving
         * the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            //As this code block gets called when the user interacts with the screen which is the
            //start of a scroll gesture (but also several other times for every scrollGesture-step)
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Equal distances count as horizontal. This fires on every scroll step, not once per
            // gesture.
            if (Math.abs(distanceX) >= Math.abs(distanceY)){
                onHorizontalScroll();
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    public OnScrollListener(Context context){
        mGestureDetector = new GestureDetector(context, new OnSwipeGestureListener());
        mGestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event){

        boolean releaseTouch = event.getAction() == MotionEvent.ACTION_UP;

        boolean handled = mGestureDetector.onTouchEvent(event);

        // onUp fires only when the detector did not consume the up event.
        if(!handled && releaseTouch){
            onUp();
        }

        return handled;
    }

    /**
     * Callback for when the user scrolls horizontally
     */
    public void onHorizontalScroll(){}

    /**
     * Callback for when the user stops the scroll gesture
     */
    public void onUp(){}

}
