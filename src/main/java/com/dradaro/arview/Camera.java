package com.dradaro.arview;

public class Camera {

	/**
	 * 45 degrees, stored in radians (about 0.785).
	 */
	public static float DEFAULT_VIEW_ANGLE = (float) Math.toRadians(45f);
	/**
	 * width used to calculate projection
	 */
	public int width;
	/**
	 * height used to calculate projection
	 */
	public int height;
	/**
	 * current view angle in radians
	 */
	float viewAngle;
	/**
	 * focal length is Half of view width divided / tan(angle / 2);
	 */
	float focalLength;

	/**
	 * Contructor
	 * 
	 * @param width
	 *            - view width
	 * @param height
	 *            - view height
	 */
	public Camera(int width, int height) {
		// The third argument has no effect on the result.
		this(width, height, true);
	}

	/**
	 * Constructor
	 * 
	 * @param width
	 *            - view width
	 * @param height
	 *            - view height
	 * @param useRadiansAngles
	 *            - not used
	 */
	public Camera(int width, int height, boolean useRadiansAngles) {
		this.width = width;
		this.height = height;
	}

	public void setViewAngle(float viewAngle) {
		this.viewAngle = viewAngle;
		// The integer division happens before the float divide. With width 720 and an angle of 45
		// degrees: 360 / tan(22.5°) ≈ 869.
		this.focalLength = (this.width / 2) / (float) Math.tan(viewAngle / 2f);
	}

	public void setViewAngle(int rotation, int realAngle, float viewAngle) {
		this.viewAngle = viewAngle;
		this.focalLength = (this.width / 2) / (float) Math.tan(viewAngle / 2f);
	}

	@Override
	public String toString() {
		return " ";
	}

}
