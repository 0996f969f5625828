/*
 * Turns any object into a readable string. It recurses through collections and object arrays so
 * nested elements are formatted the same way, and prints primitive arrays element by element. Each
 * container is rendered as its elements between square brackets, separated by a comma and a space.
 * A null anywhere prints as the word null, and every other object falls back to its own toString.
 */
package com.belritra.base.util;

import java.util.Arrays;
import java.util.Collection;

public class ObjectFormatter {
    public static String format(Object object) {
        if (object == null) {
            return "null";
        }

        // Elements are visited in the collection's iteration order and each one goes back through
        // format, so a list holding 1, null and an int array of 2 and 3 prints as [1, null, [2,
        // 3]]; an empty collection prints [].
        if (object instanceof Collection<?>) {
            Collection<?> objects = (Collection<?>) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            // The first flag suppresses the separator before the first element, so separators
            // appear only between elements.
            boolean first = true;
            for (Object o : objects) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(format(o));
            }
            return builder.append("]").toString();
        }
        // Matches any array of reference type, such as String[] or a nested Object[][], but no
        // primitive array, which is why those get their own branches below.
        if (object instanceof Object[]) {
            Object[] objects = (Object[]) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            boolean first = true;
            for (Object o : objects) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(format(o));
            }
            return builder.append("]").toString();
        }
        if (object instanceof int[]) {
            int[] ints = (int[]) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            boolean first = true;
            // Each int is boxed for the loop variable, and appending the boxed value yields the
            // same digits as the primitive would.
            for (Object o : ints) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(o);
            }
            return builder.append("]").toString();
        }
        if (object instanceof float[]) {
            float[] ints = (float[]) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            boolean first = true;
            for (Object o : ints) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(o);
            }
            return builder.append("]").toString();
        }
        if (object instanceof double[]) {
            double[] ints = (double[]) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            boolean first = true;
            for (Object o : ints) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(o);
            }
            return builder.append("]").toString();
        }
        if (object instanceof short[]) {
            short[] ints = (short[]) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            boolean first = true;
            for (short anInt : ints) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(anInt);
            }
            return builder.append("]").toString();
        }
        if (object instanceof long[]) {
            long[] ints = (long[]) object;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            boolean first = true;
            for (long o : ints) {
                if (first) { first = false; }
                else { builder.append(", "); }
                builder.append(o);
            }
            return builder.append("]").toString();
        }

        // These three use Arrays.toString, which produces the same bracket and comma layout as the
        // loops above.
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }

        // else, just call regular toString
        return object.toString();
    }
}
