// Stand-in for Mojang's VertexConsumer: takes the vertices of what is drawn (the stand-in records them instead of drawing).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);
}
