/*
 * Builds a three-segment upward path from the item's top-left corner at the centre to y = 0. The
 * path drifts sideways by one fixed random x step per segment and bounces off the side limits,
 * then is smoothed with the base class's control points.
 */
package com.dallevex.niko.livingroom.widget.flygift.pathcreator;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

final class CustomPathCreator extends AbsFlyGiftPathCreator {


    public CustomPathCreator(Config config) {
        super(config);
        // A lower tension than the 0.25 default flattens the curves.
        tension = 0.15f;
    }

    /**
     * Random.nextInt throws on a bound of zero or less, so boundWidth must be at least 4 and the
     * start y at least 12. The x step's sign is -1 with probability equal to centerX / boundWidth,
     * so it tends back toward the middle.
     */
    @Override
    public Path createPath() {

        // 中线
        final float middleLinePercent = (float) (config.centerX) / (float) config.boundWidth;
        float srcX = (config.centerX - config.itemWidth / 2f);
        float srcY = (config.centerY - config.itemHeight / 2f);

        // 各点间的 x 轴偏移量
        final int maxXOffSet = (int) ((float) config.boundWidth * 0.25f);
        // 有一定概率向中心靠拢
        final float xOffSet = randomSignByChance(middleLinePercent) * random.nextInt(maxXOffSet);

        // 平均分段数
        final int SEGMENT_NUM = 3;
        // 一段距离
        final float segmentDist = srcY / (float) SEGMENT_NUM;
        // 随机起伏数，高度 1/4
        final int maxYOffSet = (int) (segmentDist * 0.25f);

        final List<PointF> dataPoints = new ArrayList<>();

        PointF srcPoint = new PointF(srcX, srcY);
        dataPoints.add(srcPoint);

        for (int i = 0; i < SEGMENT_NUM; i++) {
            srcX += xOffSet;
            if (srcX < 0) {
                srcX *= -1;
            } else if (srcX > config.boundWidth - config.itemWidth) {
                // Past the right limit, x is mirrored back: a limit of 300 and x of 340 gives 260.
                // A negative x is mirrored off 0 instead.
                srcX = config.boundWidth * 2 - config.itemWidth * 2 - srcX;
            }

            // The last point is pinned to y = 0 with no jitter, so the path always ends at the
            // top.
            if (i == SEGMENT_NUM - 1) {
                srcY = 0f;
                dataPoints.add(new PointF(srcX, srcY));
            } else {
                srcY -= segmentDist;
                // 不超过一段距离的 随机起伏
                srcY += randomSign() * random.nextInt(maxYOffSet);
                dataPoints.add(new PointF(srcX, srcY));
            }
        }

        // Four data points yield three control pairs, one cubicTo each.
        final List<ControlPoint> controlPoints = createControlPoints(dataPoints);

        final Path path = new Path();
        path.moveTo(dataPoints.get(0).x, dataPoints.get(0).y);

        for (int i = 0; i < controlPoints.size(); i++) {

            final PointF ctrl1 = controlPoints.get(i).ctrlPoint1;
            final PointF ctrl2 = controlPoints.get(i).ctrlPoint2;

            path.cubicTo(ctrl1.x, ctrl1.y, ctrl2.x, ctrl2.y, dataPoints.get(i + 1).x, dataPoints.get(i + 1).y);
        }

        return path;
    }

}
