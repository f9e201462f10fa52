/*
 * Empty class with no members, so an instance carries only its type.
 */
package com.dallevex.niko.livingroom.event;

public class UpdateGameContainerEvent {
}
