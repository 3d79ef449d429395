package com.beldevik.birthdaygif.offline.ModelClasses;

import java.io.File;

/**
 * One saved GIF in the app folder.
 */
public class Creation_Class {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
