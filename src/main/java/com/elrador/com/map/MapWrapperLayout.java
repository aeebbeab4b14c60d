package com.elrador.com.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;

/**
 * The layout around the map view. init gives it the map and the height in pixels from a marker's
 * anchor point to the bottom of its info window (marker height plus gap), for placing views over
 * a marker.
 */
public class MapWrapperLayout extends RelativeLayout {

    /**
     * Null and 0 until init runs; the constructors leave them unset.
     */
    private GoogleMap map;
    private int bottomOffsetPixels;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling this again replaces both values. e.g. a 40 px marker with a 20 px gap gives 60.
     */
    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }
}
