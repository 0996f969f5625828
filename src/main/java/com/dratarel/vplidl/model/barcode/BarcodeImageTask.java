/*
 * Renders a barcode or QR code bitmap off the UI thread and reports it through a callback. The
 * caller builds the task with the text to encode and a BarcodeResultCallback, then runs it with a
 * BarcodeType. doInBackground hands that type to createBitmap, which picks one of the three
 * builders. Each builder asks ZXing for a bit matrix, paints it with the app's two colour
 * resources and returns null when encoding fails. onPostExecute passes the result to
 * deliverResult, which calls onSuccess or onError on the UI thread. The width and height fields
 * are shared scratch state that each builder overwrites before use.
 */
package com.dratarel.vplidl.model.barcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.R;

import java.util.Arrays;
import java.util.Hashtable;

public class BarcodeImageTask extends AsyncTask {
    /**
     * Text to encode, set once by the constructor and read by every builder, including for the
     * digit labels under the EAN codes.
     */
    private String data = null;
    private int height = 0;
    private int width = 0;
    /**
     * Receives the result in deliverResult; it must not be null, since both branches call it.
     */
    private BarcodeResultCallback callback;

    public enum BarcodeType {
        QR,
        QR_MAGIN_0,
        EAN13,
        EAN8
    }

    public interface BarcodeResultCallback {
        void onSuccess(Bitmap data);
        void onError();
    }

    public BarcodeImageTask(String data, BarcodeResultCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    private Bitmap createEan8Bitmap() {
        width = 500;
        height = 350;

        int backgroundColor = ContextCompat.getColor(LidlApplication.getAppContext(), R.color.qrcode_bg);
        int color = ContextCompat.getColor(LidlApplication.getAppContext(), R.color.qrcode_qr);

        Writer codeWriter = new MultiFormatWriter();

        BitMatrix bitm = null;

        try {
            Hashtable<EncodeHintType, Object> hintMap = new Hashtable<EncodeHintType, Object>(2);
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // data must be a valid EAN-8 payload. A WriterException or IllegalArgumentException
            // returns null, which is reported through onError.
            bitm = codeWriter.encode(this.data, BarcodeFormat.EAN_8, width, height, hintMap);
        } catch (WriterException iae) {
            return null;
        } catch (IllegalArgumentException iae) {
            return null;
        }

        // Pixels are stored row by row, so (x, y) sits at y * width + x; with width 500, point (3,
        // 2) lands at index 1003.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;

            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitm.get(x, y) ? color : backgroundColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // clear the bottom strip where the digits are drawn
        for (int i = 0; i < width; i++) {
            // Rows 300 to 349 are blanked in columns 78-239 and 261-429, so the outer and middle
            // guard bars keep full height while the two four-digit halves make room for text.
            for (int j = 300; j < height; j++) {
                if((i > 77 && i < 240) || (i > 260 && i < 430)) {
                    bitmap.setPixel(i, j, backgroundColor);
                }
            }
        }

        // The split assumes an eight-character payload: "12345670" gives "1234" drawn at x 85 and
        // "5670" at x 285, both on baseline 350, which is the bitmap's bottom edge.
        String firstFour = this.data.substring(0, 4);
        String lastFour = this.data.substring(4, 8);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(55);

        canvas.drawText(firstFour, 85, 350, paint);
        canvas.drawText(lastFour, 285, 350, paint);

        return bitmap;
    }

    public Bitmap createEan13Bitmap() {
        width = 600;
        height = 350;

        int backgroundColor = ContextCompat.getColor(LidlApplication.getAppContext(), R.color.qrcode_bg);
        int color = ContextCompat.getColor(LidlApplication.getAppContext(), R.color.qrcode_qr);

        Writer codeWriter = new MultiFormatWriter();

        BitMatrix bitm = null;

        try {
            Hashtable<EncodeHintType, Object> hintMap = new Hashtable<EncodeHintType, Object>(2);
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            bitm = codeWriter.encode(this.data, BarcodeFormat.EAN_13, width, height, hintMap);
        } catch (WriterException iae) {
            return null;
        } catch (IllegalArgumentException iae) {
            return null;
        }

        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;

            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitm.get(x, y) ? color : backgroundColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // clear the bottom strip where the digits are drawn
        for (int i = 0; i < width; i++) {
            for (int j = 300; j < height; j++) {
                // Blanks columns 0-61 for the leading digit and 81-289 and 311-519 for the two
                // halves, so only the guard bars reach the bottom rows.
                if(i < 62 || (i > 80 && i < 290) || (i > 310 && i < 520)) {
                    bitmap.setPixel(i, j, backgroundColor);
                }
            }
        }

        // For "4006381333931" this gives "4" at x 18, "006381" at x 90 and "333931" at x 320.
        String firstDigit = this.data.substring(0, 1);
        String secondGroup = this.data.substring(1, 7);
        String lastGroup = this.data.substring(7, 13);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(55);

        canvas.drawText(firstDigit, 18, 350, paint);
        canvas.drawText(secondGroup, 90, 350, paint);
        canvas.drawText(lastGroup, 320, 350, paint);

        return bitmap;
    }

    public Bitmap createQrBitmap(boolean zeroMargin) {
        height = 500;
        width = 500;

        int backgroundColor = ContextCompat.getColor(LidlApplication.getAppContext(), R.color.qrcode_bg);
        int color = ContextCompat.getColor(LidlApplication.getAppContext(), R.color.qrcode_qr);

        Writer codeWriter = new MultiFormatWriter();

        BitMatrix bitm = null;

        try {
            Hashtable<EncodeHintType, Object> hintMap = new Hashtable<EncodeHintType, Object>(2);
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            if (zeroMargin) {
                // Without this hint ZXing keeps its default quiet zone around the modules; with 0
                // the code fills the whole 500 x 500 area.
                hintMap.put(EncodeHintType.MARGIN, 0);
            }
            bitm = codeWriter.encode(this.data, BarcodeFormat.QR_CODE, width, height, hintMap);
        } catch (WriterException iae) {
            return null;
        } catch (IllegalArgumentException iae) {
            return null;
        }

        // Pixels are set one at a time here, with i as x and j as y, reading the same 500 x 500
        // matrix the encoder produced.
        Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);

        for (int i = 0; i < 500; i++) {
            for (int j = 0; j < 500; j++) {
                bitmap.setPixel(i, j, bitm.get(i, j) ? color : backgroundColor);
            }
        }

        return bitmap;
    }

    protected Bitmap createBitmap(BarcodeType... types) {
        // Only the first type is read and any further arguments are ignored; an unlisted type
        // yields null, which deliverResult reports as onError.
        switch (types[0]) {
            case QR:
                return createQrBitmap(false);
            case QR_MAGIN_0:
                return createQrBitmap(true);
            case EAN8:
                return createEan8Bitmap();
            case EAN13:
                return createEan13Bitmap();
            default:
                return null;
        }
    }

    /**
     * A null result covers every failure path, either a failed encode or an unhandled type.
     */
    protected void deliverResult(Bitmap result) {
        if(result != null) {
            this.callback.onSuccess(result);
        } else {
            this.callback.onError();
        }
    }

    /**
     * Runs on a background thread; the bitmap or null it returns goes to onPostExecute.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // execute(BarcodeType) hands over an Object[]; its entries are copied into a BarcodeType[].
        return createBitmap(Arrays.copyOf(params, params.length, BarcodeType[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread after doInBackground, so both callback methods are called there.
        deliverResult((Bitmap) result);
    }
}
