// Stand-in for the ad library's exit flags, set by DialogActivity and read by the home screen.
package com.example.app_advertise.AddUtils_1;

public class Datas {
    public static boolean is_from_back = false;
    public static boolean is_from_dialog_back = false;
}
