// Stand-in for Mojang's PoseStack: a stack of poses (translation and scale; no rotation is kept here).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.addLast(new Pose(0, 0, 0, 1, 1, 1));
	}

	public void translate(double x, double y, double z) {
		Pose p = last();
		p.x += (float) x * p.scaleX;
		p.y += (float) y * p.scaleY;
		p.z += (float) z * p.scaleZ;
	}

	public void translate(float x, float y, float z) {
		translate((double) x, (double) y, (double) z);
	}

	public void scale(float x, float y, float z) {
		Pose p = last();
		p.scaleX *= x;
		p.scaleY *= y;
		p.scaleZ *= z;
	}

	public void pushPose() {
		Pose p = last();
		poses.addLast(new Pose(p.x, p.y, p.z, p.scaleX, p.scaleY, p.scaleZ));
	}

	public void popPose() {
		poses.removeLast();
	}

	public Pose last() {
		return poses.getLast();
	}

	public static final class Pose {
		float x, y, z, scaleX, scaleY, scaleZ;

		Pose(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.scaleZ = scaleZ;
		}

		// Stand-in only: where a point in this pose lands.
		public float[] transform(float px, float py, float pz) {
			return new float[]{x + px * scaleX, y + py * scaleY, z + pz * scaleZ};
		}

		// Stand-in only: the pose's scale on each axis.
		public float[] scale() {
			return new float[]{scaleX, scaleY, scaleZ};
		}
	}
}
