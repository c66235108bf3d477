package com.renleria.vgtime.d;

/**
 * Marks an activity that hosts the bottom comment bar (fragments.CommentFragment); the bar keeps
 * its host as this type when the host implements it, and stays without one otherwise.
 */
public interface CommentCallback {
}
