package com.dallevex.niko.crossroom.bean;

/**
 * The PK's punishment time began: its animation is played.
 */
public class NikoPkStartPunishmentAnimEvent {
}
