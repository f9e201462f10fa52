/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.dallevex.omhcg.manager.event;

public class GlobalSettingUpdateEvent {}
