/*
 * Pairs an optional fraction with a per-second rate in one immutable value.
 */
package de.dalbevik.needafile.transfer

data class SpeedSample(val fraction: Float?, val perSecond: Float)
