package com.velmebex.hangmanmovies.utils;

/**
 * Posted on the bus when the coins change outside the game screen, so that it refreshes.
 */
public class RefreshViewsEvent {
}
