/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. Something to share.
 */
package com.facebook.share.model;

public abstract class ShareContent {
}
