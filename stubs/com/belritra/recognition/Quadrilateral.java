package com.belritra.recognition;

import android.graphics.Point;

/**
 * Stand-in for the native recognition engine's code outline: four corners in view pixels.
 */
public class Quadrilateral {
    public Point topLeft;
    public Point topRight;
    public Point bottomLeft;
    public Point bottomRight;

    public Quadrilateral(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
