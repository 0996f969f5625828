/*
 * Keeps CacheEntry records as Java-serialized files inside one directory, one file per key, named
 * by the key plus ".sdk". Writes create the directory when needed and replace any earlier file for
 * the same key. Reads load the file back, and the expiry check compares the entry's creation time
 * and ttl with the clock. The only state held in memory is the directory, so every call reads from
 * or changes the file system.
 */
package com.dratarel.wsmodule.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class DiskCache {

    /**
     * Added to every key to form a file name; getCachedFiles returns names with this suffix, while
     * readFile and removeKey take the bare key.
     */
    static final String FILE_EXTENSION = ".sdk";

    private File directory;

    private DiskCache(File directory) {
        this.directory = directory;
    }

    static DiskCache open(File directory) {
        return new DiskCache(directory);
    }

    /**
     * Deletes each direct child, then the directory itself. Returns false if the directory was
     * already missing or could not be removed, for example when a child is a non-empty
     * subdirectory that File.delete() could not remove.
     */
    boolean clear() {

        boolean result = true;

        if(directory.exists()) {

            // remove all files from dir
            File files[] = directory.listFiles();
            for (File file : files)
                file.delete();
        }

        // delete dir itself
        if (!directory.exists() || !directory.delete())
            result = false;

        return result;
    }

    /**
     * Empty when the directory is absent or list() yields null; otherwise the result comes from
     * Arrays.asList, a fixed-size list that rejects add and remove.
     */
    List<String> getCachedFiles() {

        List<String> files;
        String fileNames[];

        if(directory.exists()) { fileNames = directory.list(); }
        else { fileNames = new String[]{}; }

        if(fileNames == null) {
            files = new ArrayList<>();
        } else {
            files = Arrays.asList(fileNames);
        }

        return files;
    }

    /**
     * A null entry counts as expired. Otherwise it expires once the elapsed time reaches the ttl:
     * with timestamp 1000, ttl 500 and now 1500, 500 >= 500 gives expired.
     */
    boolean isExpired(CacheEntry cacheEntry) {
        return cacheEntry == null || (System.currentTimeMillis() - cacheEntry.getTimestamp()) >= cacheEntry.getTtl();
    }

    /**
     * Returns null when the file is missing or the stored class cannot be found; other I/O errors,
     * such as a truncated file, propagate to the caller.
     */
    CacheEntry readFile(String serviceName) throws IOException {

        CacheEntry cacheEntry = null;

        FileInputStream fileInput = null;
        ObjectInputStream objectInput = null;

        try {
            fileInput = new FileInputStream(new File(directory, serviceName + FILE_EXTENSION));
            objectInput = new ObjectInputStream(fileInput);
            cacheEntry = (CacheEntry) objectInput.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            StreamHelper.safeClose(fileInput);
            StreamHelper.safeClose(objectInput);
        }

        return cacheEntry;
    }

    void removeAllKeys(List<String> skipKeys) {
        if(skipKeys != null)
            for (String k : skipKeys)
                removeKey(k);
    }

    boolean removeKey(String key) {
        File f = new File(directory, key + FILE_EXTENSION);
        return f.exists() && f.delete();
    }

    /**
     * A FileNotFoundException is printed and not rethrown, while other I/O errors propagate.
     */
    void writeFile(String serviceName, CacheEntry cacheEntry) throws IOException {

        FileOutputStream fileOutput = null;
        ObjectOutputStream objectOutput = null;

        if (!directory.exists())
            directory.mkdirs();

        try {
            // create file
            File f = new File(directory.getPath() + "/" + serviceName + FILE_EXTENSION);

            // write object
            fileOutput = new FileOutputStream(f);
            objectOutput = new ObjectOutputStream(fileOutput); // to write object
            objectOutput.writeObject(cacheEntry);
            objectOutput.flush();
            objectOutput.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            StreamHelper.safeClose(fileOutput);
            StreamHelper.safeClose(objectOutput);
        }

    }

    /**
     * Written as a whole by writeFile. With no serialVersionUID declared, changing its fields can
     * make files written earlier fail to deserialize in readFile.
     */
    static class CacheEntry implements Serializable {

        private byte[] data;
        private String serviceId;
        private long timestamp;
        private long ttl;
        private boolean removeAtAppStart;

        CacheEntry(String serviceName, byte[] data, long timeToLive, boolean removeAtAppStart) {
            this.serviceId = serviceName;
            this.data = data;
            // Expiry is counted from construction, not from when the entry is written to disk.
            this.timestamp = System.currentTimeMillis();
            this.ttl = timeToLive;
            this.removeAtAppStart = removeAtAppStart;
        }

        byte[] getData() {
            return data;
        }

        String getServiceId() {
            return serviceId;
        }

        long getTimestamp() {
            return timestamp;
        }

        long getTtl() {
            return ttl;
        }

        boolean isRemoveAtAppStart() {
            return removeAtAppStart;
        }

    }

}
