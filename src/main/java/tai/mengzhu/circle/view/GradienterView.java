/*
 * Draws a spirit-level gauge made of a small inner ring and a larger outer ring around a center
 * point, plus a filled dot that setAngles places from two angles. onMeasure fixes the center.
 * setAngles then maps the angles to a point relative to that center, clamps it inside the outer
 * ring and calls invalidate, which leads to onDraw. Because the point is built from center,
 * positions are correct only after measurement. When the dot lies within one pixel of the center
 * on both axes, the dot and outer ring switch to the active color.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import tai.mengzhu.circle.R;

/**
 * 使用自定义View实现一个水平仪效果的水准仪控件
 */
public class GradienterView extends View {
    //当前点位置.
    private PointF currentPoint;
    /**
     * Set in onMeasure and used by every position and drawing calculation.
     */
    private final PointF center = new PointF();
    //中间填充的点和偏移滑轮
    private Paint fillPaint, ringPaint;
    // 同心小圆轮.
    private Paint innerRingPaint;
    /**
     * 最大半径
     */
    private float maxRadius = 400;

    /**
     * 中心点半径
     */
    private float dotRadius = 50;

    /**
     * 偏移环的颜色
     */
    private int ringColor = Color.WHITE;
    /**
     * 偏移环宽度
     */
    private float ringWidth = 15;

    /**
     * 内偏移环颜色.
     */
    private int innerRingColor = Color.WHITE;
    /**
     * 内环宽度
     */
    private float innerRingWidth = 10;

    /**
     * 内环半径
     */
    private float innerRingRadius = 40;
    /**
     * 活动颜色
     */
    private int activeColor = Color.parseColor("#5474D6");
 
    /**
     * 填充颜色
     */
    private int fillColor = Color.parseColor("#5474D6");

    /**
     * Only stored by setAngles and returned by the getters; drawing uses currentPoint instead.
     */
    private double pitchAngle = -90;
    private double rollAngle = -90;

    public GradienterView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public GradienterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Places the center at half the smaller of the two derived sizes on both axes, so the gauge is
     * laid out in a square anchored at the top-left corner.
     */
    private void computeCenter(int width, int height) {
        int size = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED);
        size = Math.min(size, MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        int padding = size / 2;
        center.set(padding, padding);
    }

    /**
     * Scales each angle so that π/2 maps to radius: with radius 400 the rate is 400 / 1.5708 ≈
     * 254.6, so an angle of 0.5 puts the dot about 127 px right of or below the center, and
     * negative angles move it left or up.
     */
    private PointF computePoint(double pitchAngle, double rollAngle, double radius) {
        double rate = radius / Math.toRadians(90);
        double dotX = -(pitchAngle * rate);
        double dotY = -(rollAngle * rate);
        return new PointF((float) (center.x - dotX), (float) (center.y - dotY));
    }

    private void drawDot(Canvas canvas) {
        if (currentPoint != null) {
            canvas.drawCircle(currentPoint.x, currentPoint.y, dotRadius, fillPaint);
        }
    }

    /**
     * 初始化属性.
     * @param attrs    AttributeSet
     * @param defStyle Style
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // 加载自定义属性
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.b, defStyle, 0);
        // Each read falls back to the field's current value when the attribute is not set.
        innerRingColor = a.getColor(
                2,
                innerRingColor);
        fillColor = a.getColor(
                0,
                fillColor);
        ringColor = a.getColor(
                7,
                ringColor);
        activeColor = a.getColor(
                5,
                activeColor);
        maxRadius = a.getDimension(
                8,
                maxRadius);
        dotRadius = a.getDimension(
                1,
                dotRadius);
        ringWidth = a.getDimension(
                6,
                ringWidth);
        innerRingWidth = a.getDimension(
                4,
                innerRingWidth
        );
        innerRingRadius = a.getDimension(
                3,
                innerRingRadius
        );
        // The TypedArray must be recycled once every value is read and must not be used
        // afterwards.
        a.recycle();
        // 初始化画笔Paint
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setAntiAlias(true);

        innerRingPaint = new Paint();
        innerRingPaint.setColor(innerRingColor);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setStrokeWidth(innerRingWidth);
        innerRingPaint.setAntiAlias(true);
    }

    /**
     * 判断poi是否接近中心位置
     * @param poi 待判断的点
     * @return isNearCenter
     */
    private boolean isNearCenter(PointF poi) {
        // No dot exists before the first setAngles call.
        if (poi == null) {
            return false;
        }
        boolean isNear = Math.abs(poi.x - center.x) < 1
                && Math.abs(poi.y - center.y) < 1;
        return isNear;
    }

    /**
     * Keeps the point's direction from the center; e.g. center (200,200), point (600,200) and
     * radius 350 give angle 0 and the new point (550,200).
     */
    private void clampToCircle(PointF poi, double radius) {
        // 将点沿其方向移到以center为圆心、radius为半径的圆上
        double angle = Math.atan2(poi.y - center.y, poi.x - center.x);
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        poi.set((float) (center.x + Math.cos(angle) * radius),
                (float) (center.y + radius * Math.sin(angle)));
    }

    /**
     * 判断某个点是否在圆外
     * @param poi 待判断的点
     * @param radius 圆半径
     * @return 点在圆外时为true
     */
    private boolean isOutsideCircle(PointF poi, float radius) {
        // Compares squared distance with squared radius to avoid a square root; a point exactly on
        // the circle counts as inside.
        float d = ((poi.x - center.x) * (poi.x - center.x)) + ((poi.y - center.y) * (poi.y - center.y)) - radius * radius;
        return d > 0;
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    /**
     * Sets the roll angle and pitch angle.
     *
     * @param angleX the roll angle.
     * @param angleY the pitch angle.
     */
    public void setAngles(double angleX, double angleY) {
        pitchAngle = angleY;
        rollAngle = angleX;
        // Clamping to maxRadius minus dotRadius keeps the whole dot within the outer ring: with
        // 400 and 50 the dot's center stops at 350, so its edge reaches 400.
        final float radius = maxRadius - dotRadius;
        //根据当前角度获得中心点位置
        currentPoint = computePoint(angleX, angleY, maxRadius);
        if (isOutsideCircle(currentPoint, radius)) {
            clampToCircle(currentPoint, radius);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean isNearCenter = isNearCenter(currentPoint);
        // Paint colors are reset on every draw, so the dot and outer ring go back to their normal
        // colors once the dot leaves the center.
        int ringColor = isNearCenter ? activeColor : this.ringColor;
        int fillColor = isNearCenter ? activeColor : this.fillColor;

        fillPaint.setColor(fillColor);
        ringPaint.setColor(ringColor);

        // The inner ring is drawn first, so the outer ring and then the dot paint over it wherever
        // they overlap.
        canvas.drawCircle(center.x, center.y, innerRingRadius, innerRingPaint);
        canvas.drawCircle(center.x, center.y, maxRadius, ringPaint);

        drawDot(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeCenter(widthMeasureSpec, heightMeasureSpec);
    }
}
