package com.dallevex.niko.homepage.data.bean;

import java.io.Serializable;

/**
 * A score rule of the home page's rating prompt.
 */
public class ScoreBean implements Serializable {
}
