/*
 * Draws a 13-digit barcode onto an Android Canvas and computes the check digit for a 12-digit
 * base. makeEan13Image lays the bars out from left to right in units of pxBar: a two-bar guard,
 * then digits two to seven drawn from table A or B, with the first digit choosing the table for
 * each position. After those come a center guard, digits eight to thirteen from table C, a closing
 * guard, and the logo bitmap above the right end. In each digit row a true flag paints one
 * pxBar-wide rectangle. getWidth and getHeight give the canvas size a caller needs for a given bar
 * width and logo.
 */
package com.dratarel.wsmodule.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

class Ean13 {

// TODO remove these constants?

    public static int FIXED_WIDTH_WHEN_1PXBAR = 95;
    public static int FIXED_WIDTH_WHEN_2PXBAR = 190;
    /**
     * Multiplied by pxBar in getWidth; with pxBar 1 the last right-guard bar ends at x 105, so two
     * pixels remain to its right.
     */
    public static int NUMBER_OF_BASIC_LINES_EAN13 = 107;
    public static int NUMBER_OF_BASIC_LINES_EAN8 = 67;

    /**
     * The number of pixels between guard bars and the numeric code on the bottom.
     */
    public static int SPACE = 8;

    /**
     * All digits are represented using 7 binary numbers, where 0 represents white
     * and 1 represents black.
     */
    public static boolean[] A0 = {
            false, false, false, true, true, false, true
    }; //0
    public static boolean[] A1 = {
            false, false, true, true, false, false, true
    }; //1
    public static boolean[] A2 = {
            false, false, true, false, false, true, true
    }; //2
    public static boolean[] A3 = {
            false, true, true, true, true, false, true
    }; //3
    public static boolean[] A4 = {
            false, true, false, false, false, true, true
    }; //4
    public static boolean[] A5 = {
            false, true, true, false, false, false, true
    }; //5
    public static boolean[] A6 = {
            false, true, false, true, true, true, true
    }; //6
    public static boolean[] A7 = {
            false, true, true, true, false, true, true
    }; //7
    public static boolean[] A8 = {
            false, true, true, false, true, true, true
    }; //8
    public static boolean[] A9 = {
            false, false, false, true, false, true, true
    }; //9
    /**
     * Used instead of table A for a left-half digit when drawSetAorB receives set false.
     */
    public static boolean[] B0 = {
            false, true, false, false, true, true, true
    }; //0
    public static boolean[] B1 = {
            false, true, true, false, false, true, true
    }; //1
    public static boolean[] B2 = {
            false, false, true, true, false, true, true
    }; //2
    public static boolean[] B3 = {
            false, true, false, false, false, false, true
    }; //3
    public static boolean[] B4 = {
            false, false, true, true, true, false, true
    }; //4
    public static boolean[] B5 = {
            false, true, true, true, false, false, true
    }; //5
    public static boolean[] B6 = {
            false, false, false, false, true, false, true
    }; //6
    public static boolean[] B7 = {
            false, false, true, false, false, false, true
    }; //7
    public static boolean[] B8 = {
            false, false, false, true, false, false, true
    }; //8
    public static boolean[] B9 = {
            false, false, true, false, true, true, true
    }; //9

    /**
     * Used only for digits eight to thirteen, through drawSetC.
     */
    public static boolean[] C0 = {
            true, true, true, false, false, true, false
    }; //0
    public static boolean[] C1 = {
            true, true, false, false, true, true, false
    }; //1
    public static boolean[] C2 = {
            true, true, false, true, true, false, false
    }; //2
    public static boolean[] C3 = {
            true, false, false, false, false, true, false
    }; //3
    public static boolean[] C4 = {
            true, false, true, true, true, false, false
    }; //4
    public static boolean[] C5 = {
            true, false, false, true, true, true, false
    }; //5
    public static boolean[] C6 = {
            true, false, true, false, false, false, false
    }; //6
    public static boolean[] C7 = {
            true, false, false, false, true, false, false
    }; //7
    public static boolean[] C8 = {
            true, false, false, true, false, false, false
    }; //8
    public static boolean[] C9 = {
            true, true, true, false, true, false, false
    }; //9


    /**
     * Rows are indexed by digit value, so an index outside 0 to 9 throws; both drawing helpers
     * swallow that and draw nothing more for that digit.
     */
    public static boolean[][] NumbersA = {A0, A1, A2, A3, A4, A5, A6, A7, A8, A9};
    public static boolean[][] NumbersB = {B0, B1, B2, B3, B4, B5, B6, B7, B8, B9};
    public static boolean[][] NumbersC = {C0, C1, C2, C3, C4, C5, C6, C7, C8, C9};

    /**
     * Appends the checksum digit to the given barcode digits.
     */
    static String addCheckSum(String base) throws IndexOutOfBoundsException, NumberFormatException {
        // For a 12-digit base, the digits at odd indexes (counting from 0) are tripled and the
        // others are added once. For "400638133393" the tripled digits 3,3,3,8,6,0 sum to 23,
        // giving 69, and adding 9,3,1,3,0,4 = 20 makes 89. Then 89 % 10 = 9, s = 10 - 9 = 1, and
        // the result is "4006381333931". Non-digit characters throw NumberFormatException.
        int a = 0, s = 0;

        for (int i = base.length() - 1; i > 0; i -= 2)
            a += Integer.parseInt(base.substring(i, i + 1));
        a *= 3;
        for (int i = base.length() - 2; i >= 0; i -= 2)
            a += Integer.parseInt(base.substring(i, i + 1));
        a %= 10;
        // check digit is lowest to become 0 (mod 10)
        s = 10 - (a % 10);
        // When the sum is already a multiple of ten, 10 - 0 gives 10, and this reduces it to the
        // check digit 0.
        s %= 10;
        return base + Integer.toString(s);
    }

    /**
     * Paints seven modules starting at x, using table A when set is true and table B otherwise. x
     * is a local copy, so the caller moves its own position on by seven bars afterwards. Any
     * exception is swallowed, such as an index of -1 that Character.digit returns for a non-digit.
     */
    static void drawSetAorB(Canvas canvas, Paint paint, int lineSize, int bottomBorder, int x, int topBorder, int index, boolean set) {
        try {
            for (int i = 0; i < NumbersA[index].length; i++) {
                if(set) {
                    if (NumbersA[index][i])
                        canvas.drawRect(x, topBorder, x + lineSize, bottomBorder, paint);
                }else{
                    if (NumbersB[index][i])
                        canvas.drawRect(x, topBorder, x + lineSize, bottomBorder, paint);
                }
                x += lineSize;
            }
        } catch (Exception e) {
        }
    }


    /**
     * The parameter order differs from drawSetAorB: bottomBorder, then topBorder, then x.
     */
    static void drawSetC(Canvas canvas, Paint paint, int lineSize, int bottomBorder, int topBorder, int x, int index) {
        try {
            for (int i = 0; i < NumbersC[index].length; i++) {
                if (NumbersC[index][i])
                    canvas.drawRect(x, topBorder, x + lineSize, bottomBorder, paint);
                x += lineSize;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Two logo heights plus SPACE plus two thirds of the width, rounded down; for pxBar 2 the
     * width is 214, so the height is 142 + 8 + twice the logo height.
     */
    public static int getHeight(int pxBar, Bitmap valuephoneLogo) {
        return getWidth(pxBar) * 2 / 3 + valuephoneLogo.getHeight() + SPACE
                + valuephoneLogo.getHeight();
    }


    public static int getWidth(int pxBar) {
        return NUMBER_OF_BASIC_LINES_EAN13 * pxBar;

    }

    /**
     * Draws the 13-digit code with its guard bars, digits and the logo onto the canvas.
     */
    static void makeEan13Image(String number, int pxBar, Canvas canvas, Bitmap valuephoneLogo, int canvasHeight) {

        // Any other length draws nothing and reports nothing.
        if (number.length() != 13)
            return; // ERROR

        // Bars start below the logo and the SPACE gap, which leaves the top strip for the logo
        // drawn at y 0.
        int topBorder = valuephoneLogo.getHeight() + SPACE;

        Paint paint = new Paint();

        paint.setColor(Color.BLACK);

        Rect bounds = new Rect();
        paint.getTextBounds(new char[]{'0'}, 0, 1, bounds);
        // Height of a rendered '0' plus one pixel. Guard bars stop this far above the bottom edge
        // and digit bars stop twice this far, which leaves room for the digit text and lets the
        // guards reach lower.
        int numberPartWidth = bounds.height() + 1;

        paint.setTextAlign(Paint.Align.LEFT);

        try {
            int currentXPosition = 0;
            int firstElement = 0;
            int leftBorder = 0;
            int rightBorder = 0;


            char[] numbers = number.toCharArray();
            // Ten bars of left margin, so the first digit's text can be drawn to the left of the
            // first guard bar.
            currentXPosition = pxBar * 10;
            // The first digit is printed but not drawn as bars; it only picks table A or B for the
            // third to seventh digits below.
            firstElement = (int) Character.digit(numbers[0], 10);
            // -------------------- first number --------------------------
            canvas.drawText(numbers, 0, 1, currentXPosition - bounds.width() - 2, canvasHeight
                    - numberPartWidth + 1, paint);

            // left guard
            leftBorder = currentXPosition;
            rightBorder = currentXPosition + pxBar;
            canvas.drawRect(leftBorder, topBorder,
                    rightBorder, canvasHeight - numberPartWidth, paint);
            // Skips the bar just drawn plus a one-bar gap, so the second guard bar starts two bars
            // after the first.
            currentXPosition += 2 * pxBar;

            leftBorder = currentXPosition;
            rightBorder = currentXPosition + pxBar;
            canvas.drawRect(leftBorder, topBorder,
                    rightBorder, canvasHeight - numberPartWidth, paint);
            currentXPosition += pxBar;
            // -------------------------------------------------------------------------

            // -------------------- second number --------------------------
            canvas.drawText(numbers, 1, 1, currentXPosition, canvasHeight - numberPartWidth + 1, paint);

            int bottomBorder = canvasHeight - numberPartWidth * 2;
            // The second digit always uses table A, whatever the first digit is.
            drawSetAorB(canvas, paint, pxBar, bottomBorder, currentXPosition,
                    topBorder, (int) Character.digit(numbers[1], 10),
                    true);
            // Uses the width of a C row; every row in the three tables has seven flags, so this
            // matches the A or B pattern just drawn.
            currentXPosition += NumbersC[0].length * pxBar;
            // -------------------------------------------------------------------------

            // -------------------- third number --------------------------------------

            canvas.drawText(numbers, 2, 1, currentXPosition, canvasHeight - numberPartWidth + 1, paint);
            // Each of these five calls passes true for a fixed set of first-digit values, and true
            // selects table A. With first digit 0 all five are true, so every left digit uses A.
            // With first digit 4 the third, sixth and seventh digits use B and the fourth and
            // fifth use A.
            drawSetAorB(canvas, paint, pxBar, bottomBorder, currentXPosition,
                    topBorder, (int) Character.digit(numbers[2], 10),
                    firstElement < 4);
            currentXPosition += NumbersA[0].length * pxBar;
            // ----------------------------------------------------------------

            // ------------------------ fourth number ------------------------------
            canvas.drawText(numbers, 3, 1, currentXPosition, canvasHeight - numberPartWidth + 1, paint);
            drawSetAorB(canvas, paint, pxBar, bottomBorder, currentXPosition,
                    topBorder, (int) Character.digit(numbers[3], 10),
                    firstElement == 0 || firstElement == 4 || firstElement == 7
                            || firstElement == 8);
            currentXPosition += NumbersC[0].length * pxBar;

            // -------------------------------------------------------------------------

            // ------------------------ fifth number ------------------------------
            canvas.drawText(numbers, 4, 1, currentXPosition, canvasHeight - numberPartWidth + 1, paint);
            drawSetAorB(canvas, paint, pxBar, bottomBorder, currentXPosition,
                    topBorder, (int) Character.digit(numbers[4], 10),
                    firstElement == 0 || firstElement == 1 || firstElement == 4
                            || firstElement == 5 || firstElement == 9);
            currentXPosition += NumbersC[0].length * pxBar;

            // -------------------------------------------------------------------------

            // ------------------------ sixth number ------------------------------
            canvas.drawText(numbers, 5, 1, currentXPosition, canvasHeight - numberPartWidth + 1, paint);
            drawSetAorB(canvas, paint, pxBar, bottomBorder, currentXPosition,
                    topBorder, (int) Character.digit(numbers[5], 10),
                    firstElement == 0 || firstElement == 2 || firstElement == 5
                            || firstElement == 6 || firstElement == 7);
            currentXPosition += NumbersC[0].length * pxBar;
            // --------------------------------------------------------------------------

            // ------------------------ seventh number ------------------------------
            canvas.drawText(numbers, 6, 1, currentXPosition, canvasHeight - numberPartWidth + 1, paint);
            drawSetAorB(canvas, paint, pxBar, bottomBorder, currentXPosition,
                    topBorder, (int) Character.digit(numbers[6], 10),
                    firstElement == 0 || firstElement == 3 || firstElement == 6
                            || firstElement == 8 || firstElement == 9);
            currentXPosition += NumbersC[0].length * pxBar;
            // -------------------------------------------------------------------------

            // ------------------------ center guard
            currentXPosition += pxBar;
            // The center guard is gap, bar, gap, bar, gap, each one bar wide, so the right half
            // starts five bars after the last left digit.
            rightBorder = currentXPosition + pxBar;
            int leftM = currentXPosition;
            int rightM = rightBorder;
            canvas.drawRect(leftM, topBorder,
                    rightM, canvasHeight - numberPartWidth, paint);
            leftBorder = rightBorder + pxBar;
            rightBorder = leftBorder + pxBar;
            canvas.drawRect(leftBorder, topBorder,
                    rightBorder, canvasHeight - numberPartWidth, paint);

            // ------------------------ eight number ------------------------------
            currentXPosition = rightBorder + pxBar;
            // Digits eight to thirteen all come from table C, each seven bars after the previous
            // one.
            for (int i = 7; i < 13; i++) {
                canvas.drawText(numbers, i, 1, currentXPosition, canvasHeight - numberPartWidth + 1,
                        paint);
                drawSetC(canvas, paint, pxBar, bottomBorder, topBorder,
                        currentXPosition, (int) Character.digit(numbers[i], 10));
                currentXPosition += NumbersC[0].length * pxBar;
            }
            // ------------------------------------------------------------------------------


            // -------------------------------- right guard ------------------------------
            leftBorder = currentXPosition;
            // The right guard mirrors the left one: bar, one-bar gap, bar.
            rightBorder = leftBorder + pxBar;
            canvas.drawRect(leftBorder, topBorder,
                    rightBorder, canvasHeight - numberPartWidth, paint);
            leftBorder = rightBorder + pxBar;
            rightBorder = leftBorder + pxBar;
            // rightBorder now marks the right edge of the barcode, and the logo below is aligned
            // to it.
            canvas.drawRect(leftBorder, topBorder,
                    rightBorder, canvasHeight - numberPartWidth, paint);

            // -------------------------- drawing logo ------------------
            canvas.drawBitmap(valuephoneLogo, rightBorder - valuephoneLogo.getWidth(), 0, paint);

        } catch (Exception e) {
            // Failures while drawing are only printed, so the canvas may keep a partly drawn
            // barcode.
            e.printStackTrace();
        }

    }
}
