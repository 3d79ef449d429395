package com.beldevik.birthdaygif.offline.Utils;

/**
 * The GIF handed to GifShare_Activity: its url or file path, and the name it is saved under.
 */
public class Constants {
    public static String img = "";
    public static String name = "";
}
