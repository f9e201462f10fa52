package com.dallevex.niko.livingroom.bean;

/**
 * Reply of the "/consume/rank" form post, parsed by the Retrofit JSON converter.
 */
public class RankBean {
}
