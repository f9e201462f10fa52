/*
 * Empty marker event with no fields, so only its type carries meaning.
 */
package com.dallevex.niko.livingroom.event;

public class CloseAdEvent {
}
