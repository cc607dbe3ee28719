package com.torveria.duapp.common.bean;

import java.util.List;

/**
 * The H5 "preview images" bridge call's parameters (Gson fills it from the bridge map): the image
 * urls and the index of the one shown first.
 */
public class NewsJsParamsModel {
    public List<String> images;
    public int index;
}
