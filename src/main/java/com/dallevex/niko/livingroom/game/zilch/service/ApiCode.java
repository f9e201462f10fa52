/*
 * Seven constants, one per zilch request; they carry no values, only their names and order.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

/**
 * The zilch request a published ApiError belongs to.
 */
public enum ApiCode {
    startZilch,
    closeZilch,
    betZilch,
    queryZilch,
    queryZilchHistory,
    queryZilchResult,
    queryGame
}
