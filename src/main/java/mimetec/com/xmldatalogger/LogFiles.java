/*
 * Static helpers for the log file: locating it, turning a user key into a key string, encrypting
 * and decrypting whole files in place, and uploading. An upload decrypts the current datalog.xml,
 * zips it into a timestamped datalog_*.zip, encrypts both, then posts each such zip found in the
 * files directory with HTTP Basic authentication. Encryption and decryption both take the key as
 * the bytes of the string from hashUserKey and share one IV array, so a file can only be read back
 * with the hash of the same user key it was written with.
 */
package mimetec.com.xmldatalogger;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import mimetec.com.xmldatalogger.util.CryptoUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class LogFiles {

    private static final String LOG_TAG = "DataLogger";

    /**
     * The same IV is used by every encryptFile and decryptFile call, which is what lets
     * decryptFile reverse encryptFile for a given key.
     */
    private static byte[] initVectorBytes = new byte[]{
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0
    };
    /**
     * Name of the raw log and also of the single entry inside each zip.
     */
    private static final String DATALOG_XML_FILE_NAME = "datalog.xml";

    static File getLogFile(Context context) {
        return new File(context.getFilesDir(), DATALOG_XML_FILE_NAME);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Returns the CryptoUtils.md5Hex string for the user key, or null when the user key is null or
     * UTF-8 encoding fails. Callers treat null as no user: appends are skipped, uploads are
     * refused and reencryptFile deletes the log.
     */
    public static String hashUserKey(String userKey) {
        byte[] encodedUserKey = null;
        if (userKey != null) {
            try {
                final String passwordHash = CryptoUtils.md5Hex(userKey);

                encodedUserKey = passwordHash.getBytes("UTF-8");
            } catch (final UnsupportedEncodingException e) {
                Log.e(LOG_TAG, "Error generating user key for Data logger xml file.");
            }
        }
        return encodedUserKey != null ? new String(encodedUserKey) : null;
    }

    /**
     * Returns at once; the work runs on a new single-thread executor that is shut down after this
     * one task, so its thread ends when the task does. The raw log is compressed before the
     * directory scan, so the zip made in this run is sent along with any left from earlier runs.
     */
    public static void uploadLogs(final Context context, final String urlString,
                                  final String username, final String password,
                                  final String uaPrefix, final String uaSuffix) {
        // Single background thread for the upload
        final ExecutorService service = Executors.newSingleThreadExecutor();
        // This is the task, Executors will use threads to do these tasks
        service.submit(new Callable<Void>() {

            // task to run goes here
            public Void call() {
                String key = hashUserKey(username);
                if (urlString != null && key != null) {

                    compressLog(context,key);

                    ArrayList<File> list = findZipLogs(context);

                    if (list != null) {

                        for (int i = 0; i < list.size(); i++) {
                            Log.i(LOG_TAG, "Sending data logger file.........");
                            postLogFile(context, list.get(i), urlString, username, password, uaPrefix, uaSuffix);
                        }

                    }
                } else {
                    // urlString is checked first, so a null URL is reported even if the key is
                    // also null.
                    Log.i(LOG_TAG, urlString == null ? "could not send data logger file, url is null" : (key == null ? "could not send data logger file, user key is null" : ""));
                }
                return null;
            }
        });
        service.shutdown();
    }

    /**
     * Reads the file with one read call into an array sized from File.length; returns null on an
     * I/O error.
     */
    private static byte[] readBytes(File xmlFile) {
        FileInputStream onlyxml = null;
        byte decipheredxml[] = null;
        try {
            onlyxml = new FileInputStream(xmlFile);
            decipheredxml = new byte[(int) xmlFile.length()];
            onlyxml.read(decipheredxml);
            onlyxml.close();

        } catch (IOException e) {
            Log.e(LOG_TAG, "Error reading data logger file " + e.getMessage());
            decipheredxml = null;
        } finally {
            closeQuietly(onlyxml);
        }
        return (decipheredxml);
    }

    /**
     * Returns the plaintext, or null if the file is missing or reading or decryption throws, so
     * callers must check for null themselves.
     */
    static byte[] decryptFile(File xmlFile, String key) {

        FileInputStream bis = null;
        byte[] data = null;
        String text = null;
        try {

            bis = new FileInputStream(xmlFile.getAbsoluteFile());
            byte xmlBytes[] = new byte[(int) xmlFile.length()];
            bis.read(xmlBytes);
            data = CryptoUtils.decryptAes(initVectorBytes, xmlBytes, key.getBytes());
            bis.close();
        } catch (FileNotFoundException fileNotFoundException) {
            text = "File not found for decrypting";
            Log.i(LOG_TAG, text);
        } catch (Exception exception) {
            text = "Error while decrypting";
            Log.i(LOG_TAG, text);
        } finally {
            closeQuietly(bis);
        }
        return data;
    }


    /**
     * Sends one zip's bytes, still encrypted, as the request body. Only an HTTP 200 deletes the
     * zip; any other status or an exception leaves it for the next upload.
     */
    private static void postLogFile(Context context, File xmlFile, String urlString, String username, String password, String prefix, String suffix) {

        byte[] contents = readBytes(xmlFile);


        // For example prefix "App" and suffix "1.0" give "App; 1.0"; with only a prefix the result
        // ends in "; ".
        String concatPrefSuff = "";
        if (prefix != null && !prefix.isEmpty()) {
            concatPrefSuff += prefix + "; ";
        }
        if (suffix != null && !suffix.isEmpty()) {
            concatPrefSuff += suffix;
        }
        String userAgent = "kSOAP/2.0; " + Build.VERSION.SDK_INT + "; " + concatPrefSuff;
        boolean sent = false;
        HttpClient client = new DefaultHttpClient();
        try {
            String auth = username + ":" + password;

            HttpPost httpPost = new HttpPost(urlString);

            httpPost.addHeader("User-Agent", userAgent);
            httpPost.addHeader("Content-Type", "application/vpzip-p5");
            httpPost.addHeader("Accept-Encoding", "gzip, deflate");
            // Basic credentials are username:password in Base64 without line breaks.
            httpPost.addHeader("Authorization", "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP));

            HttpEntity postEntity = new ByteArrayEntity(contents);
            httpPost.setEntity(postEntity);

            HttpResponse response = client.execute(httpPost);

            int status = response.getStatusLine().getStatusCode();
            if (status == HttpURLConnection.HTTP_OK) {
                Log.i(LOG_TAG, "Sending data logger file sending success !!!");
                sent = true;
            }
        } catch (MalformedURLException m) {
            Log.i(LOG_TAG, "MalformedURLException - Event trigger sending failed ! " + m.getMessage());
        } catch (IOException i) {
            Log.i(LOG_TAG, "IOException - Event trigger sending failed ! " + i.getMessage());
        } catch (Exception e) {
            Log.i(LOG_TAG, "Exception - Event trigger sending failed ! " + e.getMessage());
        } finally {
            client.getConnectionManager().shutdown();
        }

        if (sent && xmlFile.exists()) {
            xmlFile.delete();
        }
        // The parameter is reused to point at the raw log, which is deleted after every post
        // attempt whatever the outcome; by then its contents live only in the zip compressLog
        // created.
        xmlFile = getLogFile(context);
        if (xmlFile.exists()) {
            xmlFile.delete();
        }

    }

    /**
     * On success both the raw log and the new zip end up encrypted with key; if decryption returns
     * null it returns without touching either file.
     */
    private static void compressLog(Context context, String key) {
        File xmlFile = getLogFile(context);
        if (xmlFile.exists()) {
            FileOutputStream fos = null;
            ZipOutputStream zos = null;
            FileInputStream in = null;

            try {
               /*Compressing the datalog file*/

                byte[] decryptedData = decryptFile(xmlFile, key);
                if (decryptedData == null) {
                    Log.e(LOG_TAG, "error while processing zip, datalog file could not be read");
                    return;
                }
                // Writes the plaintext over the encrypted log so it can be streamed into the zip
                // entry.
                fos = new FileOutputStream(xmlFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bos.write(decryptedData);
                bos.flush();
                bos.close();
                // Used only as a copy buffer sized to the file; the entry's content is read from
                // the file again below. For an empty log the buffer has length zero, read returns
                // 0 and the entry stays empty.
                byte[] buffer = readBytes(xmlFile);


                File zip = createZipFile(context);

                zos = new ZipOutputStream(new FileOutputStream(zip));
                // Deflater.DEFLATED is the constant 8, used here as the compression level.
                zos.setLevel(Deflater.DEFLATED);

                zos.putNextEntry(new ZipEntry(DATALOG_XML_FILE_NAME));
                in = new FileInputStream(xmlFile.getAbsoluteFile());
                int len;

                while ((len = in.read(buffer)) > 0) {
                    zos.write(buffer, 0, len);
                }
                in.close();
                zos.closeEntry();
                zos.close();

               /*Encrypting raw log file*/
                encryptFile(xmlFile, key);
               /*Encrypting zipped log file*/
                encryptFile(zip, key);
            } catch (Exception exception) {
                Log.e(LOG_TAG, "error while processing zip " + exception.getMessage());
            } finally {
                closeQuietly(in);
                closeQuietly(zos);
            }
        }
    }

    /**
     * Replaces the file's contents with their AES encryption under key. It throws on any I/O or
     * cipher error, and on a null key, so callers decide in their catch blocks whether to delete
     * the file.
     */
    static void encryptFile(File xmlFile, String key) throws Exception {
        FileInputStream fis = new FileInputStream(xmlFile);
        byte[] b = new byte[(int) xmlFile.length()];
        fis.read(b);
        fis.close();
        FileOutputStream fos = new FileOutputStream(xmlFile);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        byte[] encrypted = CryptoUtils.encryptAes(initVectorBytes, b, key.getBytes());
        bos.write(encrypted);
        bos.close();
    }


    /**
     * Collects files in the app files directory whose names start with datalog_ and end with .zip;
     * mkdirs makes sure the directory exists before listing it.
     */
    private static ArrayList<File> findZipLogs(Context context) {

        String path = context.getFilesDir().getAbsolutePath();

        File f = new File(path);
        f.mkdirs();
        File files[] = f.listFiles();
        ArrayList<File> fileArrayList = new ArrayList<>();

        int filesSize = files.length;

        if (filesSize != 0) {

            for (int i = 0; i < filesSize; i++) {

                if (files[i].getName().endsWith(".zip") && files[i].getName().startsWith("datalog_")) {
                    fileArrayList.add(files[i]);
                    Log.i(LOG_TAG, "file " + i + ": " + files[i].getName());
                }
            }
        }
        return (fileArrayList);
    }

    /**
     * A null new key, or any failure such as decryption returning null, deletes the log rather
     * than keep data that can no longer be read.
     */
    static void reencryptFile(File xmlFile, String oldUserKey, String userKey) {
        if (xmlFile.exists()) {
            // Read encrypted file content, decrypt with the old key and write back plain content to file for encryption with new key
            String key = hashUserKey(userKey);
            if (key != null) {
                try {
                    byte[] decryptedData = decryptFile(xmlFile, oldUserKey != null ? hashUserKey(oldUserKey) : key);
                    FileOutputStream fos = new FileOutputStream(xmlFile.getAbsolutePath());
                    fos.write(decryptedData);
                    fos.close();
                    encryptFile(xmlFile, key);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Error decrypting and writing datalog file : updateAuthAndMd5 " + e.getMessage());
                    xmlFile.delete();
                }
            } else {
                xmlFile.delete();
            }
        }
    }

    private static File createZipFile(Context context) {

        File zip;
        // The millisecond timestamp keeps names distinct across uploads and matches the prefix and
        // suffix findZipLogs looks for.
        String fileName = "datalog_" + Calendar.getInstance().getTimeInMillis() + ".zip";
        zip = new File(context.getFilesDir() + "/" + fileName);

        return zip;

    }
}
