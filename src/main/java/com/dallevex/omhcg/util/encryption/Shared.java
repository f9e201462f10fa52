/*
 * Holds the Base64 alphabet and padding character shared by the encoder and decoder streams; a
 * character's index in ALPHABET is its 6-bit value.
 */
package com.dallevex.omhcg.util.encryption;

class Shared {

    static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    static char PAD = '=';
}
