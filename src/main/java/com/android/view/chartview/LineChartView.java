/*
 * Draws a horizontally scrollable, smoothed line chart with a dashed horizontal grid, value labels
 * on the left, category labels in a strip under the axis, and a tooltip for one selected point.
 * Data arrives through setDataChart, which stores it with the inherited setValues and then lays
 * out the horizontal spacing in setParam; onSizeChanged repeats that layout once the real width is
 * known. Each onDraw paints the strip, grid and axis labels, then maps the inherited
 * valuesTransition array to the points list and draws the curve, optional fill, markers and labels
 * from it. onTouchEvent shifts firstX on horizontal drags and, on release, selects the point
 * nearest the finger and reports it to the onSelectClick listener.
 */
package com.android.view.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineChartView extends CharterBase {
    public void setOnSelectClick(onSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    /**
     * Optional listener; every call site checks it for null first, so leaving it unset only
     * silences the callbacks.
     */
    private onSelectClick onSelectClick;

    /**
     * Raw x of the previous touch event during a drag, so each ACTION_MOVE adds only the distance
     * moved since the last event.
     */
    float startX = 0;
    /**
     * 轴单位
     */
    private String unitText = "";
    private Paint textPaint;
    private Paint baseLinePaint;
    private Paint circlePaint;
    private Paint datePaint;
    private Paint effectPaint;
    private Path baseLinePath;
    private boolean isShadow = false;

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setDf(DecimalFormat df) {
        this.df = df;
    }

    private DecimalFormat df;

    public int getSelectPoint() {
        return selectPoint;
    }

    public void setSelectPoint(int selectPoint) {
        this.selectPoint = selectPoint;
        invalidate();
    }

    /**
     * Index into points of the highlighted entry; -1 matches no index, so nothing is highlighted
     * until a touch or setSelectPoint picks one.
     */
    private int selectPoint = -1;

    private int height, width;
    /**
     * 原点横坐标
     */
    private int xo;
    /**
     * 原点纵坐标
     */
    private int yo;
    /**
     * x轴刻度间隔
     */
    private int interval;
    /**
     * 一屏显示的x轴刻度数
     */
    private int XScaleNumber = 7;
    /**
     * 刻度线颜色,默认蓝色
     */
    private int effectColor = 0xFFA5DEE6;
    /**
     * 网格线宽度
     */
    private float effectWith = dipToPx(1);
    /**
     * 刻度字大小
     */
    private float textSize = dipToPx(11);
    /**
     * 刻度属性的宽度
     */
    private float dateLineWith = dipToPx(1);
    /**
     * 刻度属性的颜色
     */
    private int dateLineColor = 0xFFFFFFFF;
    /**
     * 折线颜色
     */
    private int baseLineColor = 0xFFA5DEE6;
    /**
     * 折线宽度
     */
    private float baseLineWith = dipToPx(1);
    /**
     * 刻度字颜色
     */
    private int textColor = 0xFF212121;

    /**
     * Pixel y of the top of the plot area; together with yo it bounds the grid and the curve.
     */
    private int topBound;

    /**
     * 纵轴标签数
     */
    float labelCount = 5;
    /**
     * 背景色 默认透明
     */
    private int bg = 0x00000000;

    private boolean isDrawPoint = false;

    /**
     * Fraction of half the span between a point's neighbours that drawBendLine uses as the Bezier
     * control offset; 0 would give straight segments.
     */
    private float smoothness = 0.3f;

    /**
     * Rebuilt on every draw by getCoordinatePoint; validateTouch reads it, so hit testing uses the
     * positions from the last frame.
     */
    private List<PointF> points = new ArrayList<>();

    private void init(Context context) {
        setBackgroundColor(bg);
        datePaint = new Paint();
        datePaint.setAntiAlias(true);
        datePaint.setStyle(Paint.Style.FILL);
        datePaint.setColor(dateLineColor);
        datePaint.setStrokeWidth(dateLineWith);
        datePaint.setStrokeCap(Paint.Cap.ROUND);

        effectPaint = new Paint();
        effectPaint.setAntiAlias(true);
        effectPaint.setStyle(Paint.Style.STROKE);
        effectPaint.setColor(effectColor);
        effectPaint.setStrokeWidth(dateLineWith);
        effectPaint.setStrokeCap(Paint.Cap.ROUND);

        baseLinePath = new Path();
        baseLinePaint = new Paint();
        baseLinePaint.setAntiAlias(true);
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setStrokeWidth(baseLineWith);
        baseLinePaint.setColor(baseLineColor);
        baseLinePaint.setStrokeCap(Paint.Cap.ROUND);

        baseShadow = new Paint();
        baseShadow.setAntiAlias(true);
        baseShadow.setColor(baseLineColor & 0x7F82E0E9);
        baseShadow.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(baseLineWith);
        circlePaint.setColor(baseLineColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Pixel x of entry 0; it goes negative when the chart is scrolled so that later entries sit on
     * screen.
     */
    private int firstX;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        xo = 0;
        // Leaves a 30dp strip under the axis for the x labels that drawShell fills and drawText
        // writes into.
        yo = height - dipToPx(30);
        topBound = dipToPx(10);
        // interval depends on width, so data set before layout, when width was 0, is laid out
        // again here.
        if (values != null) {
            setParam(values);
        }
    }

    /**
     * 设置 firstX,interval
     *
     * @param charts chart
     */
    private void setParam(ArrayList<ChartEntity> charts) {
        // With few entries they are spread evenly, leaving one gap on each side, e.g. width 700
        // and 4 entries gives interval 140 and points at 140, 280, 420 and 560.
        if (charts.size() < XScaleNumber) {
            interval = width / (charts.size() + 1);
            firstX = interval;
        } else {
            // Otherwise the spacing is fixed by XScaleNumber and the chart starts scrolled to its
            // end, e.g. width 700, XScaleNumber 7 and 10 entries gives interval 100 and firstX
            // -300, so the last point lands at 600.
            interval = width / XScaleNumber;
            firstX = width - charts.size() * interval;
        }
        // Drag limits for firstX: minSlideX places the last point one interval from the right
        // edge, and maxSlideX places the first point one interval from the left.
        minSlideX = width - charts.size() * interval;
        maxSlideX = interval;
    }

    public void setDataChart(ArrayList<ChartEntity> charts) {
        setValues(charts);
        setParam(charts);
    }

    private int minSlideX;
    private int maxSlideX;

    public LineChartView(Context context) {
        super(context);
        init(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        init(context);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init(context);
    }

    private void initAttr(Context context, AttributeSet attrs) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background and grid are drawn before the curve, so the line and its fill appear on top
        // of them.
        drawShell(canvas);
        drawEffect(canvas);
        drawXLine(canvas);
        drawEffectText(canvas);
        // Starts the inherited animation once there is data and it is neither finished nor already
        // running.
        if (!animFinished && !animator.isRunning()) {
            if (values != null && values.size() > 0)
                playAnimation();
        }
        getCoordinatePoint(canvas);

    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setShadow(boolean isShadow) {
        this.isShadow = isShadow;
    }

    /**
     * 画x轴下方的底色区域
     */
    private void drawShell(Canvas canvas) {
        datePaint.setColor(dateLineColor);
        canvas.drawRect(0, yo, width, height, datePaint);
    }

    /**
     * 画网格
     */
    private void drawEffect(Canvas canvas) {
        // Dash pattern of 8 pixels on and 10 off; drawXLine clears it again for the solid axis.
        effectPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        effectPaint.setColor(effectColor);
        effectPaint.setStrokeWidth(effectWith);
        float difY = (yo - topBound) / labelCount;
        // Starting at 1 and stopping below labelCount skips the top edge and the axis, e.g.
        // labelCount 5 gives four dashed lines, and the fifth position is drawn solid by
        // drawXLine.
        for (int i = 1; i < labelCount; i++) {
            Path path = new Path();
            path.moveTo(0, topBound + i * difY);
            path.lineTo(width, topBound + i * difY);
            canvas.drawPath(path, effectPaint);
        }
    }

    /**
     * 画X横线
     */
    private void drawXLine(Canvas canvas) {
        effectPaint.setPathEffect(null);
        effectPaint.setColor(effectColor);
        effectPaint.setStrokeWidth(effectWith);
        float difY = (yo - topBound) / labelCount;
        Path path = new Path();
        // topBound + labelCount * difY equals yo, so this solid line is the x axis.
        path.moveTo(0, topBound + labelCount * difY);
        path.lineTo(width, topBound + labelCount * difY);
        canvas.drawPath(path, effectPaint);
    }

    /**
     * 画纵坐标数字
     */
    private void drawEffectText(Canvas canvas) {
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(textColor);
        float difY = (yo - topBound) / labelCount;
        DecimalFormat format = new DecimalFormat("####0.#");
        for (int i = 0; i < labelCount; i++) {
            // Labels step evenly from maxY down to minY, e.g. minY 0 and maxY 100 give 100, 75,
            // 50, 25 and 0; each is drawn 19dp below its grid position, left aligned at x 0.
            canvas.drawText(format.format(maxY - (maxY - minY) / (labelCount - 1) * i),
                    0, topBound + difY * i + dipToPx(9 + 10), textPaint);
        }
    }

    /**
     * 得到坐标点
     */
    private void getCoordinatePoint(Canvas canvas) {
        if (values == null || values.size() == 0)
            return;
        int length = valuesTransition.length;
        // Falls back to 1 when every value is equal, which avoids dividing by zero and puts all
        // points on the axis.
        float dif = maxY - minY > 0 ? maxY - minY : 1;
        points = new ArrayList<>(length);
        float labelHeight = (yo - topBound) / labelCount;
        for (int i = 0; i < length; i++) {
            float x = interval * i + firstX;
            // minY maps to yo and maxY to one label height below topBound, e.g. topBound 10, yo
            // 510 and labelCount 5 give labelHeight 100, so minY lands at 510 and maxY at 110, on
            // the first dashed line.
            float y = topBound + (yo - topBound - (valuesTransition[i] - minY) * (yo - topBound - labelHeight) / dif);
            PointF pointF = new PointF(x, y);
            points.add(pointF);
        }
        // The curve goes first so the markers and tooltip drawn after it stay visible on top.
        drawBendLine(canvas, points);
        if (isDrawPoint) {
            drawWeightPoint(canvas, points);
        }
        drawText(canvas, points);
    }

    private void drawText(Canvas canvas, List<PointF> points) {
        if (points.size() == 0)
            return;
        for (int i = 0; i < points.size(); i++) {
            // Only the selected index gets a tooltip; every index, selected or not, gets its
            // category label centred in the bottom strip.
            if (i == selectPoint) {
                //画日期文字
                textPaint.setTextSize(textSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(textColor);
                String label = valuesText[i];
                // Baseline is the middle of the strip below yo plus a third of 12dp, which roughly
                // centres the text vertically.
                canvas.drawText(valuesText[i], points.get(i).x, yo + (height - yo) / 2f + dipToPx(12) / 3f, textPaint);
                //画提示框
                textPaint.setTextSize(textSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(textColor);
                String centerLabel;
                // Without a DecimalFormat, %f prints the value with six decimals.
                if (df != null) {
                    centerLabel = String.format("%s：%s", unitText, df.format(valuesData[i]));
                } else {
                    centerLabel = String.format(Locale.CHINA, "%s：%f", unitText, valuesData[i]);
                }
                Rect labelRect = new Rect();
                textPaint.getTextBounds(centerLabel, 0, centerLabel.length(), labelRect);
                final float labelHeight = labelRect.height();
                final float labelWidth = labelRect.width();
                int padding = dipToPx(5);
                float centerX = points.get(i).x;
                // Box geometry, e.g. with labelHeight 30 and padding 10: centerY is 40, the box
                // runs from 5 to 90, the category text sits on baseline 40 and the value text on
                // baseline 80.
                float centerY = labelHeight + padding;
                // Fills the box white, then strokes the same rect with a thin grey border.
                datePaint.setColor(0xffffffff);
                datePaint.setStrokeWidth(0);
                datePaint.setStyle(Paint.Style.FILL);
                RectF rectF = new RectF();
                rectF.left = centerX - labelWidth / 2 - padding;
                rectF.top = centerY - labelHeight - padding / 2f;
                rectF.right = centerX + labelWidth / 2 + padding;
                rectF.bottom = centerY + labelHeight + padding * 2;
                canvas.drawRoundRect(rectF, padding, padding, datePaint);
                datePaint.setColor(0xffe5e5e5);
                datePaint.setStrokeWidth(dipToPx(0.5f));
                datePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(rectF, padding, padding, datePaint);
                textPaint.setColor(Color.parseColor("#4BBECE"));
                //画数据文字
                canvas.drawText(centerLabel, points.get(i).x, 2 * centerY, textPaint);
                textPaint.setColor(0xff898989);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX - labelWidth / 2, centerY, textPaint);

                // Joins the bottom of the box to the axis with a dashed line above the selected
                // point.
                drawVerticalEffect(canvas, centerX, rectF.bottom);
            } else {
                textPaint.setTextSize(textSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(textColor);
                canvas.drawText(valuesText[i], points.get(i).x, yo + (height - yo) / 2f + dipToPx(12) / 3f, textPaint);
            }
        }
    }

    private void drawVerticalEffect(Canvas canvas, float x, float y) {
        effectPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        effectPaint.setColor(0xffc0c0c0);
        effectPaint.setStrokeWidth(dipToPx(0.5f));
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + dipToPx(.5f), yo);
        canvas.drawPath(path, effectPaint);
    }

    /**
     * 画贝塞尔曲线，mContext是贝塞尔曲线的标准
     */
    private void drawBendLine(Canvas canvas, List<PointF> mContext) {
        baseLinePath.reset();
        if (mContext.size() == 0)
            return;
        // Each segment is a cubic Bezier from a to c; the first control point continues the
        // previous tangent (zero on the first segment), and the second is pulled back from c by
        // smoothness times half the span from a to b.
        baseLinePath.moveTo(mContext.get(0).x, mContext.get(0).y);
        float px = 0;
        float py = 0;
        for (int mX = 1; mX < mContext.size(); mX++) {
            PointF c = mContext.get(mX);
            PointF a = mContext.get(mX - 1);
            float x3 = a.x + px;
            float y3 = a.y + py;
            // At the last point there is no next neighbour, so c itself stands in for b.
            PointF b = mContext.get((mX + 1) < mContext.size() ? mX + 1 : mX);
            // E.g. a=(100,200), c=(200,100), b=(300,150) with smoothness 0.3 give px 30 and py
            // -7.5, so the second control point is (170,107.5).
            px = smoothness * ((b.x - a.x) / 2);
            py = smoothness * ((b.y - a.y) / 2);
            float x4 = c.x - px;
            float y4 = c.y - py;
            // When the segment ends at the height of its first control point, both control heights
            // are made equal, so the segment starts and ends level.
            if (y3 == c.y)
                y4 = y3;
            baseLinePath.cubicTo(x3, y3, x4, y4, c.x, c.y);
        }
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setColor(baseLineColor);
        canvas.drawPath(baseLinePath, baseLinePaint);
        // drawArea extends baseLinePath itself, so it has to run after the stroke has been drawn.
        if (isShadow()) {
            drawArea(canvas, points);
        }
    }

    private void drawArea(Canvas canvas, List<PointF> mContext) {
        //着色方向是由上而下
        Shader mShader = new LinearGradient(0, 0, 0, getMeasuredHeight(), new int[]{
                0x7F82E0E9, 0x00000000}, new float[]{0.5f, 0.85f},
                Shader.TileMode.REPEAT); // 一个材质,打造出一个线性梯度沿著一条线。
        // The gradient spans the view height and holds its first colour down to half of it, then
        // fades to transparent by 85% of it.
        baseShadow.setShader(mShader);
        if (mContext.size() > 0) {
            // Closes the curve down to the axis under the last and first points, forming the
            // filled area.
            baseLinePath.lineTo(points.get(mContext.size() - 1).x, yo);
            baseLinePath.lineTo(points.get(0).x, yo);
            baseLinePath.close();
            canvas.drawPath(baseLinePath, baseShadow);
        }
    }

    /**
     * 阴影
     */
    private Paint baseShadow;

    /**
     * 画折点
     */
    protected void drawWeightPoint(Canvas canvas, List<PointF> mContext) {
        if (mContext.size() == 0)
            return;
        for (int i = 0; i < mContext.size(); i++) {
            // The selected point gets a slightly larger plain disc; the others get a white ring
            // around a smaller coloured dot.
            if (i == selectPoint) {
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(mContext.get(i).x, mContext.get(i).y, dipToPx(3.5f), circlePaint);
            } else {
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(mContext.get(i).x, mContext.get(i).y, dipToPx(3), circlePaint);
                circlePaint.setColor(Color.parseColor("#F75044"));
                canvas.drawCircle(mContext.get(i).x, mContext.get(i).y, dipToPx(2), circlePaint);
            }
        }
    }

    private int mLastX;
    private int mLastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Lets the parent intercept again at the start of each gesture; ACTION_MOVE claims
                // the gesture only when the drag is mostly horizontal.
                getParent().requestDisallowInterceptTouchEvent(false);
                startX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                int deltX = x - mLastX;
                int deltY = y - mLastY;

                if (Math.abs(deltX) > Math.abs(deltY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning here skips the mLastX and mLastY update at the end of the method.
                if (values.size() < XScaleNumber) {
                    return false;
                }
                float disX = event.getX() - startX;
                startX = event.getX();
                // Keeps firstX within the slide limits, e.g. with minSlideX -300 and maxSlideX
                // 100, a drag of 50 from -300 gives -250, while any leftward drag from -300 stays
                // at -300.
                if (firstX + disX > maxSlideX) {
                    firstX = maxSlideX;
                } else if (firstX + disX < minSlideX) {
                    firstX = minSlideX;
                } else {
                    firstX = (int) (firstX + disX);
                }

                invalidate();
                break;


            case MotionEvent.ACTION_UP:
                // Fires onMove once the second-to-last point lies to the right of the right edge,
                // e.g. width 700, interval 100 and 10 entries make the threshold -100.
                if (firstX > width - (values.size() - 2) * interval) {
                    if (onSelectClick != null)
                        onSelectClick.onMove();
                }
                // Runs on every release, including the end of a drag, so lifting the finger also
                // selects a point.
                onActionUpEvent(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * 动作抬起事件
     */
    private void onActionUpEvent(MotionEvent event) {
        if (validateTouch(event.getX(), event.getY())) {
            invalidate();
            if (onSelectClick != null)
                onSelectClick.onSelect(selectPoint);
        }
    }

    /**
     * 查看是否点击在圆点上
     *
     * @param x x坐标
     * @param y y坐标
     * @return 是否点击有效
     */
    private boolean validateTouch(float x, float y) {
        for (int i = 0; i < points.size(); i++) {
            // Only x is tested against a 15dp window on each side, and the lowest matching index
            // wins where windows overlap.
            if (x > points.get(i).x - dipToPx(15) && x < points.get(i).x + dipToPx(15)) {
                selectPoint = i;
                return true;
            }
        }
        return false;
    }

    private int dipToPx(float dip) {
        // Rounds half away from zero, e.g. 0.5dp at density 3 gives 1.5 + 0.5 = 2 pixels.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + (dip >= 0 ? 0.5f : -0.5f));
    }

    public int getXScaleNumber() {
        return XScaleNumber;
    }

    /**
     * The new count takes effect only at the next setParam call, from setDataChart or a size
     * change.
     */
    public void setXScaleNumber(int XScaleNumber) {
        this.XScaleNumber = XScaleNumber;
    }

    /**
     * Callbacks receive the index chosen by validateTouch, or notice that the chart was dragged
     * past the threshold.
     */
    public interface onSelectClick {
        /**
         * 选择的点坐标
         *
         * @param select select
         */
        void onSelect(int select);

        /**
         * 滑动
         */
        void onMove();
    }

    public void scrollLeft() {
        // Puts the second-to-last entry exactly at the right edge, e.g. width 700, interval 100
        // and 10 entries give firstX -100; the slide limits are not applied here.
        firstX = width - (values.size() - 2) * interval;
        invalidate();
    }
}
