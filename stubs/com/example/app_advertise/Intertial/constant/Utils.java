// Stand-in for the ad library's constants: the ad host and the ad configuration's address point at
// the stand-in server of stubs/ on this machine.
package com.example.app_advertise.Intertial.constant;

public class Utils {
    public static String host = "127.0.0.1";
    public static String main_api_adver = "http://127.0.0.1:8089/ads";
}
