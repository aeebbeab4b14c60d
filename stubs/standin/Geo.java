/*
 * Part of the stand-in server (see StandInServer): distances in miles and Google's encoded-polyline format,
 * for the truck-stop searches and the stand-in Google Directions answer.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

final class Geo {
    static final double EARTH_MILES = 3958.8;

    private Geo() {
    }

    /** Great-circle distance in miles (haversine). */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_MILES * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Miles from a point to the segment a-b, on a flat projection around the point (fine at route scale). */
    static double milesToSegment(double lat, double lng, double[] a, double[] b) {
        double kx = Math.cos(Math.toRadians(lat));
        double ax = (a[1] - lng) * kx, ay = a[0] - lat, bx = (b[1] - lng) * kx, by = b[0] - lat;
        double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len));
        double px = ax + t * dx, py = ay + t * dy;
        return Math.toRadians(Math.sqrt(px * px + py * py)) * EARTH_MILES;
    }

    /** Decodes a Google encoded polyline into {lat, lng} pairs. */
    static List<double[]> decode(String encoded) {
        List<double[]> points = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0, result = 0, b;
                do {
                    if (index >= encoded.length()) throw new IllegalArgumentException("truncated polyline");
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lng += value[1];
            points.add(new double[]{lat / 1e5, lng / 1e5});
        }
        return points;
    }

    /** Encodes {lat, lng} pairs as a Google encoded polyline. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        long s = v < 0 ? ~(v << 1) : (v << 1);
        while (s >= 0x20) {
            out.append((char) ((0x20 | (s & 0x1f)) + 63));
            s >>= 5;
        }
        out.append((char) (s + 63));
    }
}
