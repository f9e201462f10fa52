/*
 * Static int, float and String helpers: sum, square and lower-casing of their arguments.
 */
package org.cocos2dx.javascript.api;

public class TestApi {
    public static int add(int a, int b) {
        return a + b;
    }

    public static float square(float num) {
        return num * num;
    }

    public static String tolowercase(String s) {
        return s.toLowerCase();
    }
}
