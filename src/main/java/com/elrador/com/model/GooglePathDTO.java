/*
 * Holds one route in three forms: an encoded string, a list of string points and a list of Maps
 * LatLng values. It also holds two LocCoordinates named northEast and southWest. The constructor
 * keeps each reference it receives, so nothing is decoded, copied or cross-checked here.
 */
package com.elrador.com.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GooglePathDTO {
    private ArrayList<String> points;
    private String encodedString;
    private LocCoordinates northEast;
    private LocCoordinates southWest;
    private List<LatLng> routeLine;


    /**
     * northEast comes before southWest in the argument list, and both have the same type, so
     * passing them in swapped order compiles and goes unnoticed.
     */
    public GooglePathDTO(String encodedString, LocCoordinates northEast, LocCoordinates southWest, ArrayList<String> points, List<LatLng> routeLine) {
        this.encodedString = encodedString;
        this.northEast = northEast;
        this.southWest = southWest;
        this.points = points;
        this.setRouteLine(routeLine);
    }

    public LocCoordinates getNorthEast() {
        return northEast;
    }

    public void setNorthEast(LocCoordinates northEast) {
        this.northEast = northEast;
    }

    public LocCoordinates getSouthWest() {
        return southWest;
    }

    public void setSouthWest(LocCoordinates southWest) {
        this.southWest = southWest;
    }

    public ArrayList<String> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<String> points) {
        this.points = points;
    }

    public String getEncodedString() {
        return encodedString;
    }

    public void setEncodedString(String encodedString) {
        this.encodedString = encodedString;
    }

    public List<LatLng> getRouteLine() {
        return routeLine;
    }

    public void setRouteLine(List<LatLng> routeLine) {
        this.routeLine = routeLine;
    }
}
