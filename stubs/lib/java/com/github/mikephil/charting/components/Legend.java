// Stands in for MPAndroidChart's Legend: the colour key naming each data set under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
