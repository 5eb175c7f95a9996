package com.solvelin.commons;

public class Constant {

    /**
     * The site's REST API root, ending in "/". The default is the stand-in server (stubs/) on this
     * machine.
     */
    public static String BASE_URL = "http://localhost:8080/wp-json/wp/v2/";

    public static String TYPE;
}
