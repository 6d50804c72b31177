/*
 * Reads a File's name, absolute path, type, size and modification time once, in the constructor;
 * later changes on disk are not reflected.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.io.File;

/**
 * One local file or folder in the file picker. Folders sort before files, then by name.
 */
public class FileItem implements Comparable<FileItem> {

    private String name;
    private String path;
    private long fileSize;
    private long lastModifyTime;
    private boolean file;

    public FileItem(File f) {
        name = f.getName();
        path = f.getAbsolutePath();
        file = f.isFile();
        // Folders get size 0 because File.length is unspecified for a directory.
        fileSize = file ? f.length() : 0;
        // Milliseconds since the epoch, or 0 if the file is missing or an I/O error occurs.
        lastModifyTime = f.lastModified();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public boolean isFile() {
        return file;
    }

    @Override
    public int compareTo(FileItem o) {
        if (file != o.file) {
            // Example: comparing a file with a folder returns 1, so the folder sorts first; for
            // two files "b.txt" and "A.txt", the name step puts "A.txt" first.
            return file ? 1 : -1;
        }
        return name.compareToIgnoreCase(o.name);
    }
}
