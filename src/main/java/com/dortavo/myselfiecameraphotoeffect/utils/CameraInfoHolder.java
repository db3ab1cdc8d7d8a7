/*
 * A mutable pair: facing holds a Camera.CameraInfo facing constant and orientation holds the
 * mounting angle in degrees.
 */
package com.dortavo.myselfiecameraphotoeffect.utils;

/**
 * The facing and orientation of one camera, as CameraHelper.getCameraInfo fills them.
 */
public class CameraInfoHolder {
	public int facing;
	public int orientation;
}
