package com.dallevex.niko.homepage.data.bean;

/**
 * The loading state a room shows while its stream starts.
 */
public class LoadingBean {
}
