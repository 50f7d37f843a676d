/*
 * Holds a palette of 24 opaque colors, parsed once from six-digit hex strings when the class is
 * first loaded, for callers to pick from by index.
 */
package com.dk.mp.apps.statics;

import android.graphics.Color;

/**
 * Valid indexes run 0 to 23; a caller with more entries can wrap with i % AllColors.length, so
 * entry 25 maps to index 1.
 */
public class Utils {

    /**
     * 所有颜色集合
     */
    public static int[] AllColors= new int[]{
        Color.parseColor("#8CCCBC"),
        Color.parseColor("#FECF2B"),
        Color.parseColor("#E35353"),
        Color.parseColor("#238B98"),
        Color.parseColor("#AFC547"),
        Color.parseColor("#F5A023"),
        Color.parseColor("#E45253"),
        Color.parseColor("#96104D"),
        Color.parseColor("#90CEBF"),
        Color.parseColor("#EFEC45"),
        Color.parseColor("#43C1E9"),
        Color.parseColor("#ECBAD5"),
        Color.parseColor("#93A6AC"),
        Color.parseColor("#C67E8A"),
        Color.parseColor("#F99C59"),
        Color.parseColor("#00A75F"),
        Color.parseColor("#A7DCEA"),
        Color.parseColor("#9C846A"),
        Color.parseColor("#6E8D30"),
        Color.parseColor("#548D87"),
        Color.parseColor("#F27767"),
        Color.parseColor("#90CEBF"),
        Color.parseColor("#0269B4"),
        Color.parseColor("#D670AF"),
    };
}
