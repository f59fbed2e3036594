// Stand-in for Minecraft 26.1's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * Only YP is defined here.
 */
public interface Axis {
    Axis YP = radians -> new Quaternionf().rotationY(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
