// Stand-in for Blaze3D's VertexConsumer: the stand-in draws no vertices.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {}
