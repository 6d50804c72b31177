// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.model): a file picked in FileManagerActivity.
package io.rong.imkit.model;

import java.io.File;
import java.io.Serializable;

public class FileInfo implements Serializable {
    private final String filePath;
    private final String suffix;

    public FileInfo(File file) {
        filePath = file.getAbsolutePath();
        String name = file.getName();
        suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSuffix() {
        return suffix;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileInfo && ((FileInfo) o).filePath.equals(filePath);
    }

    @Override
    public int hashCode() {
        return filePath.hashCode();
    }
}
