// Stand-in for MPAndroidChart 1.x Highlight: a highlighted entry.
package com.github.mikephil.charting.utils;

public class Highlight {
}
