package com.obvofen.config;

public class Constants {
    public static final String DATA = "data";
}
