package com.elrador.com.common.util;

import com.elrador.com.model.FuelLocationsDTO;

import java.util.Comparator;

/**
 * Ascending order. "distance" and "Ex-Tax Price" are matched case-insensitively, and any other
 * value, including a price option, sorts by discount price.
 */
public class CompareFuelStop implements Comparator<FuelLocationsDTO> {
    private String sortBy;

    public CompareFuelStop(String sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public int compare(FuelLocationsDTO o1, FuelLocationsDTO o2) {
        if (sortBy.equalsIgnoreCase("distance")) {
            return Double.valueOf(o1.getDistance()).compareTo(o2.getDistance());
        } else if (sortBy.equalsIgnoreCase("Ex-Tax Price")) {
            // Ex-tax price is the discount price minus the state fuel tax, e.g. 3.500 - 0.300 =
            // 3.200, or the retail price minus the tax when the discount is exactly 0.0.
            Double dis1 = (o1.getDiscountPrice() == 0.0 ? o1.getRetailPrice() : o1.getDiscountPrice()) - o1.getStateFuelTax();
            Double dis2 = (o2.getDiscountPrice() == 0.0 ? o2.getRetailPrice() : o2.getDiscountPrice()) - o2.getStateFuelTax();
            return dis1.compareTo(dis2);
        }
        return Double.valueOf(o1.getDiscountPrice()).compareTo(o2.getDiscountPrice());
    }
}
