/*
 * Stand-in for the SVGAPlayer library: a rectangle; c() is its width and d() its height, as the
 * app reads an animation's size.
 */
package com.opensource.svgaplayer.utils;

public class SVGARect {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public SVGARect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double a() {
        return x;
    }

    public double b() {
        return y;
    }

    public double c() {
        return width;
    }

    public double d() {
        return height;
    }
}
